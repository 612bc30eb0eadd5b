/*
 * Builds the recording-detail settings page: the constructor loads the app preset, inflates the
 * layout, registers the page's root view and itself as controller with the host screen, and
 * attaches a listener object to each settings row. Each show method opens a dialog, and the
 * single-choice ones read the stored value from ConfigManager or Record, preselect it and copy it
 * into the shared selectedIndex field before showing. The listener objects are built with this
 * page, and the public static methods at the end of the class give outside code access to its
 * private state and dialogs. onStart re-registers the page with the host and then calls onResume,
 * which sets a navigator mode; onStop sets a different one.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.Record;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

/**
 * Implements ViewLifecycleContract so the host can drive the page through onStart, onResume,
 * onPause and onStop and can query its root view and layout id.
 */
public class RecordDetailPage implements ViewLifecycleContract {
    /**
     * Must be a UIMainActivity: the constructor casts it to read isLaunchedFromIntent, so any
     * other type throws ClassCastException.
     */
    private Object owner;
    private final CallInfoScreen pageHost;
    private final Navigator pageNavigator;
    /**
     * Used for resources, dialogs and ConfigManager calls; the constructor also casts it to
     * Activity to find the notice panel, so it must be an Activity.
     */
    private Context context;
    private Logger logger = Logger.getInstance();
    private AppPreset preset;
    private CheckBox checkBox;

    /**
     * Comes from the activity's own layout, not from rootView, and may be null if that view is
     * absent, which onStart checks.
     */
    private TextView noticeScrollPanel;

    private LinearLayout audioSourceSetting;
    private LinearLayout recLibSetting;
    private LinearLayout audioChannelSetting;
    private LinearLayout audioSamplingRateSetting;
    private LinearLayout audioAgcOffSetting;
    private LinearLayout micRecLibSetting;
    private LinearLayout micAudioChannelSetting;
    private LinearLayout micAudioSamplingRateSetting;
    private LinearLayout audioManagerModeSetting;
    /**
     * Shown and given a listener only in some editions or launch modes; otherwise it is hidden
     * together with its divider.
     */
    private LinearLayout hiddenDelaySetting;
    private View hiddenDelaySettingDivider;
    public View rootView;
    /**
     * Working choice for whichever dialog is open; every single-choice show method overwrites it
     * with its stored value, so only one dialog's choice can be held at a time.
     */
    private int selectedIndex;
    /**
     * Mode codes for showLibNotice, each picking a notice message; a value outside 0 to 4 falls
     * back to the message used for STATE_ONE.
     */
    private static final int STATE_ZERO = 0;
    private static final int STATE_ONE = 1;
    private static final int STATE_TWO = 2;
    private static final int STATE_THREE = 3;
    private static final int STATE_FOUR = 4;
    /**
     * Set by showHiddenDelayDialog to that dialog's input views and replaced each time it opens;
     * both stay null until it is first shown.
     */
    public EditText nDelayInput = null;
    public EditText jDelayInput = null;

    /**
     * rootView must be inflated before any row lookup, since every findViewById call below
     * searches it.
     */
    public RecordDetailPage(Context context, Object owner , Navigator pageNavigator , CallInfoScreen pageHost) {
        this.context = context;
        this.owner = owner;
        this.pageNavigator = pageNavigator;
        this.pageHost = pageHost;
        preset = new AppPreset(context);
        preset.load();

        // Inflated with no parent, so attaching it is left to the host.
        rootView = LayoutInflater.from(context).inflate(R.layout.ui02_activity_config_record_detail, null);

        // onStart repeats both calls each time the page starts.
        pageHost.setPendingView(rootView);
        pageHost.setController(this);

        audioSourceSetting = (LinearLayout) rootView.findViewById(R.id.audio_source_setting);
        audioSourceSetting.setOnClickListener(new AudioSourceClickListener(this));

        recLibSetting = (LinearLayout) rootView.findViewById(R.id.rec_lib_setting);
        recLibSetting.setOnClickListener(new ClickForwarder(this));

        audioChannelSetting = (LinearLayout) rootView.findViewById(R.id.audio_channel_setting);
        audioChannelSetting.setOnClickListener(new AudioChannelClickListener(this));

        audioSamplingRateSetting = (LinearLayout) rootView.findViewById(R.id.audio_samplingrate_setting);
        audioSamplingRateSetting.setOnClickListener(new SamplingRateSettingClickListener(this));

        audioAgcOffSetting = (LinearLayout) rootView.findViewById(R.id.audio_agc_off_setting);
        audioAgcOffSetting.setOnClickListener(new AgcSettingClickListener(this));

        micRecLibSetting = (LinearLayout) rootView.findViewById(R.id.mic_rec_lib_setting);
        micRecLibSetting.setOnClickListener(new ClickListener(this));

        micAudioChannelSetting = (LinearLayout) rootView.findViewById(R.id.mic_audio_channel_setting);
        micAudioChannelSetting.setOnClickListener(new ConfigToggleClickListener(this));

        micAudioSamplingRateSetting = (LinearLayout) rootView.findViewById(R.id.mic_audio_samplingrate_setting);
        micAudioSamplingRateSetting.setOnClickListener(new RecordToggleListener(this));

        audioManagerModeSetting= (LinearLayout) rootView.findViewById(R.id.audio_manager_mode_setting);
        audioManagerModeSetting.setOnClickListener(new UpdateClickListener(this));

        hiddenDelaySetting = rootView.findViewById(R.id.hidden_delay_setting);
        hiddenDelaySettingDivider = rootView.findViewById(R.id.hidden_delay_setting_divider);

        // Throws ClassCastException unless owner is a UIMainActivity.
        boolean launchedFromIntent = ((UIMainActivity) owner).isLaunchedFromIntent();

        // The row is hidden only when all three checks fail: a paid, non-developer edition opened
        // normally hides it, while the same edition launched from an intent shows it.
        if (!launchedFromIntent && !AppPreset.isFreeEdition() && !AppPreset.isDeveloperPreset()) {
            hiddenDelaySetting.setVisibility(View.GONE);
            hiddenDelaySettingDivider.setVisibility(View.GONE);
        } else {
            hiddenDelaySetting.setVisibility(View.VISIBLE);
            hiddenDelaySettingDivider.setVisibility(View.VISIBLE);
            // The listener is attached only in this branch, so a hidden row has no click handler.
            hiddenDelaySetting.setOnClickListener(new HiddenDelayClickListener(this));
        }

        validateContext();

        // Looked up in the activity rather than rootView; findViewById returns null when the id is
        // missing, and onStart guards against that.
        noticeScrollPanel = (TextView) ((Activity) context).findViewById(R.id.main_notice_scroll_panel);

        if (AppPreset.isFreeEdition()) {
            FrameLayout dynamicFrame = rootView.findViewById(R.id.config_record_detail_frame_body);
            // Leave room at the bottom of the page unless the policy or a coupon applies
            if (!ConfigManager.isUploadPolicy(context) && !CouponManager.hasCoupon(context)){
                // setPadding also resets left, top and right padding to 0, replacing any padding
                // from the layout; 110 is converted to pixels for this device through
                // DensityUtils.
                dynamicFrame.setPadding(0, 0, 0, DensityUtils.toPx(context, 110));
            }
        }
    }

    /**
     * Shows a non-cancelable notice with one neutral button, so it can be closed only through that
     * button.
     */
    private void showAgcVersionNotice() {
        logger.log(JsonRecord.xorDecode(""));
        String msg ="";
        msg = context.getResources().getString(R.string.config_record_detail_agc_setting_version_notice);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)
                .setTitle(context.getResources().getString(R.string.menu5))
                .setNeutralButton(context.getResources().getString(R.string.positive), new AgcNoticeCloseDialogListener(this));

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Builds a dialog with two text inputs prefilled with the current delay values; both button
     * listeners receive this page, which holds the inputs in nDelayInput and jDelayInput.
     */
    private void showHiddenDelayDialog(){
        View view = View.inflate(context, R.layout.hidden_menu_01, null);
        nDelayInput = view.findViewById(R.id.et_hm01_ndelay);
        jDelayInput = view.findViewById(R.id.et_hm01_jdelay);
        // String concatenation turns the returned value into text, so a value of 500 appears as
        // "500".
        nDelayInput.setText(""+ ConfigManager.getNDelay(context));
        jDelayInput.setText(""+ ConfigManager.getJDelay(context));

        new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(XorDecoder.xorDecode(""),new ConfigSaveListener(this))
                .setNegativeButton(JsonRecord.xorDecode(""), new DialogDismissListener(this))
                .create()
                .show();

    }

    /**
     * Refreshes the notice text, re-registers this page's view and controller with the host,
     * clears the host's views, then calls onResume directly so the resume mode is set on every
     * start.
     */
    @Override
    public void onStart() {
        if (noticeScrollPanel != null) {
            noticeScrollPanel.setText(context.getString(R.string.ui02_notice_message_config_record_detail));
        }

        pageHost.setPendingView(rootView);
        pageHost.setController(this);
        pageHost.clearAllViews();
        onResume();
    }

    @Override
    public void onResume() {
        // Sets a fixed mode value on the navigator each time the page resumes, including the
        // explicit call from onStart.
        pageNavigator.setMode(1096);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        // Sets a different fixed mode value when the page stops.
        pageNavigator.setMode(1194);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * Offers seven source items; the stored source is a string that is parsed to an int to choose
     * the preselected item.
     */
    private void showSourceDialog() {
        logger.log(JsonRecord.xorDecode(""));
        String[] source = new String[] {
                context.getResources().getString(R.string.ui02_config_section1_row5_item1),
                context.getResources().getString(R.string.ui02_config_section1_row5_item2),
                context.getResources().getString(R.string.ui02_config_section1_row5_item3),
                context.getResources().getString(R.string.ui02_config_section1_row5_item4),
                context.getResources().getString(R.string.ui02_config_section1_row5_item5),
                context.getResources().getString(R.string.ui02_config_section1_row5_item6),
                context.getResources().getString(R.string.ui02_config_section1_row5_item7)
        };

        int selected = 0;
        // A null or non-numeric stored value makes parseInt throw and leaves selection at 0, the
        // first item; a stored "3" preselects the fourth item.
        try {
            selected= Integer.parseInt(ConfigManager.getAudioSource(context));
        } catch (Exception e) {}
        // Set before the dialog opens so the shared field matches the preselected item even if the
        // user taps no other item.
        selectedIndex = selected;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle(context.getResources().getString(R.string.config_record_detail_source_setting))
                .setSingleChoiceItems(source,
                        selected,
                        new DialogChoiceListener(this)
                )
                .setPositiveButton(context.getResources().getString(R.string.positive), new ConfirmSaveClickListener(this))
                .setNegativeButton(context.getResources().getString(R.string.negative), new AudioSourceDismissListener(this));
        builder.create().show();
    }

    /**
     * Two items; the stored library number is used directly as the index, so 0 preselects the
     * first item and 1 the second.
     */
    private void showRecLibDialog() {
        logger.log(XorDecoder.xorDecode(""));
        String[] source = new String[] {
                context.getResources().getString(R.string.config_record_manager_mediarecorder),
                context.getResources().getString(R.string.config_record_manager_audiorecord)
        };

        int selected = 0;
        try {
            // Any exception here leaves selection at 0.
            selected = ConfigManager.getRecordLibrary(context);
        } catch (Exception e) {}
        selectedIndex = selected;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle(context.getResources().getString(R.string.config_record_manager_select_msg))
                .setSingleChoiceItems(source,
                        selected,
                        new DetailChoiceListener(this)
                )
                .setPositiveButton(context.getResources().getString(R.string.positive), new RecordLibrarySaveListener(this))
                .setNegativeButton(context.getResources().getString(R.string.negative), new DismissDialogListener(this));

        builder.create().show();
    }

    /**
     * The stored channel count starts at 1, so subtracting 1 gives the list index: 1 selects the
     * first item and 2 the second.
     */
    private void showChannelDialog() {
        logger.log(JsonRecord.xorDecode(""));
        String[] source = new String[] {
                context.getResources().getString(R.string.config_record_detail_channel_setting_mono),
                context.getResources().getString(R.string.config_record_detail_channel_setting_stereo)
        };

        int selected = 0;
        try {
            // If the getter throws, the assignment never happens and selection stays 0.
            selected = ConfigManager.getAudioChannel(context) - 1;
        } catch (Exception e) {}
        selectedIndex = selected;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle(context.getResources().getString(R.string.config_record_detail_channel_setting))
                .setSingleChoiceItems(source,
                        selected,
                        new AudioChannelChoiceListener(this)
                )
                .setPositiveButton(context.getResources().getString(R.string.positive), new ConfigIncrementListener(this))
                .setNegativeButton(context.getResources().getString(R.string.negative), new AudioChannelDismissListener(this));
        builder.create().show();
    }

    /**
     * Four items indexed directly by the stored sampling-rate value; taps use the same
     * DetailChoiceListener class as the library and AGC dialogs.
     */
    private void showSamplingRateDialog() {
        logger.log(JsonRecord.xorDecode(""));
        String[] source = new String[] {
                context.getResources().getString(R.string.config_record_detail_sampling_setting_item1),
                context.getResources().getString(R.string.config_record_detail_sampling_setting_item2),
                context.getResources().getString(R.string.config_record_detail_sampling_setting_item3),
                context.getResources().getString(R.string.config_record_detail_sampling_setting_item4)
        };

        int selected = 0;
        try {
            selected = ConfigManager.getSamplingRate(context);
        } catch (Exception e) {}
        selectedIndex = selected;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle(context.getResources().getString(R.string.config_record_detail_sampling_setting))
                .setSingleChoiceItems(source,
                        selected,
                        new DetailChoiceListener(this)
                )
                .setPositiveButton(context.getResources().getString(R.string.positive), new SaveDataClickListener(this))
                .setNegativeButton(context.getResources().getString(R.string.negative), new DismissSafeListener(this));
        builder.create().show();
    }

    /**
     * Same four items and title as showSamplingRateDialog, but reads the mic setting and uses its
     * own listener classes.
     */
    private void showMicSamplingRateDialog() {
        logger.log(XorDecoder.xorDecode(""));
        String[] source = new String[] {
                context.getResources().getString(R.string.config_record_detail_sampling_setting_item1),
                context.getResources().getString(R.string.config_record_detail_sampling_setting_item2),
                context.getResources().getString(R.string.config_record_detail_sampling_setting_item3),
                context.getResources().getString(R.string.config_record_detail_sampling_setting_item4)
        };

        int selected = 0;
        try {
            selected = ConfigManager.getMicSamplingRate(context);
        } catch (Exception e) {}
        selectedIndex = selected;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle(context.getResources().getString(R.string.config_record_detail_sampling_setting))
                .setSingleChoiceItems(source,
                        selected,
                        new SamplingRateChoiceListener(this)
                )
                .setPositiveButton(context.getResources().getString(R.string.positive), new MicSamplingDismissListener(this))
                .setNegativeButton(context.getResources().getString(R.string.negative), new DialogCancelClickListener(this));
        builder.create().show();
    }

    /**
     * Same mono and stereo items as showChannelDialog, with the same minus-one mapping, but reads
     * the mic channel setting.
     */
    private void showMicChannelDialog() {
        logger.log(XorDecoder.xorDecode(""));
        String[] source = new String[] {
                context.getResources().getString(R.string.config_record_detail_channel_setting_mono),
                context.getResources().getString(R.string.config_record_detail_channel_setting_stereo)
        };

        int selected = 0;
        try {
            selected = ConfigManager.getMicAudioChannel(context) - 1;
        } catch (Exception e) {}
        selectedIndex = selected;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle(context.getResources().getString(R.string.config_record_detail_channel_setting_4mic))
                .setSingleChoiceItems(source,
                        selected,
                        new DialogSelectClickListener(this)
                )
                .setPositiveButton(context.getResources().getString(R.string.positive), new ConfigDialogClickListener(this))
                .setNegativeButton(context.getResources().getString(R.string.negative), new MicChannelDismissListener(this));
        builder.create().show();
    }

    /**
     * Chooses one of five messages by mode and shows it in a non-cancelable dialog that closes
     * only through its neutral button.
     */
    private void showLibNotice(int mode) {
        logger.log(JsonRecord.xorDecode(""));
        String msg = "";
        switch (mode) {
            case STATE_ZERO:
                msg = context.getResources().getString(R.string.config_record_detail_agc_setting_lib_notice);
                break;
            case STATE_ONE:
                msg = context.getResources().getString(R.string.config_record_detail_samplingrate_setting_lib_notice);
                break;
            case STATE_TWO:
                msg = context.getResources().getString(R.string.config_record_detail_channel_setting_lib_notice);
                break;
            case STATE_THREE:
                msg = context.getResources().getString(R.string.config_record_detail_samplingrate_setting_lib_notice_4mic);
                break;
            case STATE_FOUR:
                msg = context.getResources().getString(R.string.config_record_detail_channel_setting_lib_notice_4mic);
                break;
            // Any unlisted mode, for example 7, gets the same message as STATE_ONE.
            default:
                msg = context.getResources().getString(R.string.config_record_detail_samplingrate_setting_lib_notice);
                break;
        }


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)
                .setTitle(context.getResources().getString(R.string.menu5))
                .setNeutralButton(context.getResources().getString(R.string.positive), new DismissDialogListener(this));

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Mirrors showRecLibDialog but reads the mic library setting and saves through a different
     * positive listener.
     */
    private void showMicRecLibDialog() {
        logger.log(JsonRecord.xorDecode(""));
        String[] source = new String[] {
                context.getResources().getString(R.string.config_record_manager_mediarecorder),
                context.getResources().getString(R.string.config_record_manager_audiorecord)
        };

        int selected = 0;
        try {
            selected = ConfigManager.getMicRecordLibrary(context);
        } catch (Exception e) {}
        selectedIndex = selected;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle(context.getResources().getString(R.string.config_record_manager_select_msg))
                .setSingleChoiceItems(source,
                        selected,
                        new DetailChoiceListener(this)
                )
                .setPositiveButton(context.getResources().getString(R.string.positive), new ConfigApplyListener(this))
                .setNegativeButton(context.getResources().getString(R.string.negative), new DismissDialogListener(this));
        builder.create().show();
    }

    /**
     * Converts the stored AudioManager mode to a list position through the switch below, because
     * the list begins with an extra entry.
     */
    private void showAudioManagerModeDialog() {
        logger.log(XorDecoder.xorDecode(""));

        String[] source = new String[] {
                context.getResources().getString(R.string.config_record_detail_audio_manager_mode_no_setting),
                context.getResources().getString(R.string.config_record_detail_audio_manager_mode_normal),
                context.getResources().getString(R.string.config_record_detail_audio_manager_mode_ringtone),
                context.getResources().getString(R.string.config_record_detail_audio_manager_mode_in_call),
                context.getResources().getString(R.string.config_record_detail_audio_manager_mode_in_communication)
        };

        // Index 0 is "no setting"; the AudioManager modes follow from index 1
        int selected = 0;
        try {
            selected = 0;
            int audioManagerMode = Record.getAudioManagerMode(context);
            // MODE_IN_CALL gives 3; any mode not listed, such as MODE_CURRENT, leaves selection at
            // 0.
            switch (audioManagerMode) {
                case AudioManager.MODE_NORMAL:
                    selected = 1;
                    break;
                case AudioManager.MODE_RINGTONE:
                    selected = 2;
                    break;
                case AudioManager.MODE_IN_CALL:
                    selected = 3;
                    break;
                case AudioManager.MODE_IN_COMMUNICATION:
                    selected = 4;
                    break;
            }

        } catch (Exception e) {}
        selectedIndex = selected;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle(context.getResources().getString(R.string.config_record_detail_audio_manager_mode_setting_desc))
                .setSingleChoiceItems(source,
                        selected,
                        new AudioManagerModeChoiceListener(this)
                )
                .setPositiveButton(context.getResources().getString(R.string.positive), new AudioManagerModeOkListener(this))
                .setNegativeButton(context.getResources().getString(R.string.negative), new DismissDialogListener(this));
        builder.create().show();
    }

    /**
     * Two items; a true result from isAgcDisabled preselects the second item and false the first.
     */
    private void showAgcDialog() {
        logger.log(XorDecoder.xorDecode(""));
        String[] source = new String[] {
                context.getResources().getString(R.string.config_record_detail_agc_setting_item1),
                context.getResources().getString(R.string.config_record_detail_agc_setting_item2)
        };

        int selected = 0;
        try {
            selected = ConfigManager.isAgcDisabled(context)?1:0;
        } catch (Exception e) {}
        selectedIndex = selected;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle(context.getResources().getString(R.string.config_record_detail_agc_setting_desc))
                .setSingleChoiceItems(source,
                        selected,
                        new DetailChoiceListener(this)
                )
                .setPositiveButton(context.getResources().getString(R.string.positive), new ConfirmClickListener(this))
                .setNegativeButton(context.getResources().getString(R.string.negative), new AgcDismissListener(this));
        builder.create().show();
    }

    /**
     * Like showAgcVersionNotice: a non-cancelable message with one neutral button, here closed
     * through CancelDialogButtonListener.
     */
    private void showLowLevelNotice() {
        logger.log(XorDecoder.xorDecode(""));
        String msg = context.getResources().getString(R.string.config_record_detail_lowlevel_setting_version_notice);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)
                .setTitle(context.getResources().getString(R.string.menu5))
                .setNeutralButton(context.getResources().getString(R.string.positive), new CancelDialogButtonListener(this));

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Returns a fixed identifier for this page to the host.
     */
    @Override
    public int getLayoutId() {
        return 60;
    }

    private void validateContext() {
        if (context == null) {
        }
    }


    /**
     * Static bridges, each taking the page as its first argument, that let code outside the class,
     * such as the listener objects built with this page, read its private fields and open its
     * private dialogs.
     */
    public static Context getContext(RecordDetailPage that) { return that.context; }
    public static Logger getProgressTracker(RecordDetailPage that) { return that.logger; }
    /**
     * This getter and the setter below are the only outside access to the choice shared by all
     * dialogs.
     */
    public static int getSelectedIndex(RecordDetailPage that) { return that.selectedIndex; }
    public static void setSelectedIndex(RecordDetailPage that, int index) { that.selectedIndex = index; }
    public static void runAgcDialog(RecordDetailPage that) { that.showAgcDialog(); }
    public static void runAgcVersionNotice(RecordDetailPage that) { that.showAgcVersionNotice(); }
    public static void runAudioManagerModeDialog(RecordDetailPage that) { that.showAudioManagerModeDialog(); }
    public static void runChannelDialog(RecordDetailPage that) { that.showChannelDialog(); }
    /**
     * mode should be one of the STATE_ codes; any other value shows the default message.
     */
    public static void runLibNotice(RecordDetailPage that, int mode) { that.showLibNotice(mode); }
    public static void runMicChannelDialog(RecordDetailPage that) { that.showMicChannelDialog(); }
    public static void runMicRecLibDialog(RecordDetailPage that) { that.showMicRecLibDialog(); }
    public static void runMicSamplingRateDialog(RecordDetailPage that) { that.showMicSamplingRateDialog(); }
    public static void runRecLibDialog(RecordDetailPage that) { that.showRecLibDialog(); }
    public static void runSamplingRateDialog(RecordDetailPage that) { that.showSamplingRateDialog(); }
    public static void runSourceDialog(RecordDetailPage that) { that.showSourceDialog(); }
    public static void runHiddenDelayDialog(RecordDetailPage that) { that.showHiddenDelayDialog(); }
}
