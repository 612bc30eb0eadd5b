package net.melvivio.droidx3.library_service;

public final class R {
    public static final class attr {
    }
    public static final class string {
        public static int alert_no=0x7f040000;
        public static int alert_yes=0x7f040001;
        public static int dx_intro_message=0x7f040002;
        public static int dx_notification_msg=0x7f040003;
        public static int dx_notification_title=0x7f040004;
        public static int remove_file_message=0x7f040005;
        public static int remove_file_title=0x7f040006;
        public static int uninstall_message=0x7f040007;
        public static int uninstall_title=0x7f040008;
        public static int app_name=0x7f040009;
    }
    public static final class id {
        public static int btn_intro_quit_droidx3_service=0x7f050004;
        public static int img_intro_ci=0x7f050002;
        public static int img_intro_logo=0x7f050001;
        public static int iv_dx_intro=0x7f050005;
        public static int rl_droidx_noti_info=0x7f050000;
        public static int tv_droidx_noti_info=0x7f050003;
    }
    public static final class layout {
        public static int activity_notification_info=0x7f030000;
        public static int dialog_intro=0x7f030001;
    }
    public static final class drawable {
        public static int aboutdx3_ci=0x7f020000;
        public static int aboutdx3_logo=0x7f020001;
        public static int btn_close_normal=0x7f020002;
        public static int btn_close_pressed=0x7f020003;
        public static int dx_image_dialog_intro=0x7f020004;
        public static int dx_notification_icon=0x7f020005;
        public static int dx_notification_icon_w=0x7f020006;
        public static int dx_notification_info_bg=0x7f020007;
        public static int web_selector_btn_quit=0x7f020008;
    }
}
