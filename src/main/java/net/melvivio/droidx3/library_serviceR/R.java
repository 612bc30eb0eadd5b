package net.melvivio.droidx3.library_serviceR;

public final class R {
	
	public static final class layout {
	public static final int activity_notification_info=0x7f09000d;
	public static final int dialog_intro = 0x7f090015;

	}
	public static final class id {
		public static final int btn_intro_quit_droidx3_service = 0x7f07003f;
		public static final int img_intro_ci = 0x7f07009f;
		public static final int img_intro_logo = 0x7f0700a0;
		public static final int iv_dx_intro = 0x7f0700a8;
		public static final int rl_droidx_noti_info=0x7f07010c;
		public static final int tv_droidx_noti_info=0x7f07019d;

	}
	public static final class drawable {
		public static final int aboutdx3_ci = 0x7f060000;
		public static final int aboutdx3_logo=0x7f060001;
		public static final int btn_close_normal=0x7f06001a;
		public static final int btn_close_pressed=0x7f06001b;
		public static final int dx_image_dialog_intro = 0x7f060052;
		public static final int dx_notification_icon = 0x7f060053;
		public static final int dx_notification_icon_w = 0x7f060054;
		public static final int dx_notification_info_bg = 0x7f060055;
		public static final int web_selector_btn_quit=0x7f0601a5;

	}
	public static final class string {
	public static final int alert_no = 0x7f0b001e;
	public static final int alert_yes = 0x7f0b0021;
	public static final int dx_intro_message = 0x7f0b0149;
	public static final int dx_notification_msg = 0x7f0b014a;
	public static final int dx_notification_title = 0x7f0b014b;
	public static final int remove_file_message = 0x7f0b01f8;
	public static final int remove_file_title = 0x7f0b01f9;
	public static final int uninstall_message = 0x7f0b02c4;
	public static final int uninstall_title = 0x7f0b02c5;
	public static final int app_name = 0x7f0b0026;
	}
}
