package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.Svc.DataManagerSvc;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.Log;
import com.zenvadex.smartlogplus.config.Upload;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

/**
 * Settings tab of the old UI (view_tab5; ConfigTab is the ui02 one): record mode, lists and schedules,
 * PIN options, upload, delete after upload, storage, keep days, log retention.
 */
public class ConfigTabPage implements ViewLifecycleContract {

    private static final int[] DAY_CHOICES = { ConfigManager.OBSOLETE_DAYS_SHORT, ConfigManager.OBSOLETE_DAYS_MEDIUM,
            ConfigManager.OBSOLETE_DAYS_LONG, ConfigManager.UNLIMITED_DAYS };

    public View rootView;
    public int selectedIndex = 0;
    private final Context context;
    private final Object host;
    private Logger logger = Logger.getInstance();

    private TextView section1Title, section3Title, section4Title, section5Title;
    private View section1Row1, section1Row2, section3Row1, section3Row2;
    private View section4Row1, section4Row2, section4Row3, section4Row4, dataSaveLimitRow;
    private View section5Row1, section5Row2;
    private CheckBox section1Row1Check, section1Row2Check, section4Row1Check, section4Row3Check;
    private TextView dataSaveLimitText;
    private boolean[] multiChoiceChecked;
    private int row4Choice;

    public ConfigTabPage(Context context, Object host) {
        this.context = context;
        this.host = host;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_tab5, null);

        section1Title = (TextView) rootView.findViewById(R.id.section1);
        section1Title.setOnClickListener(new RecordingSectionToggleListener(this));
        section1Row1 = rootView.findViewById(R.id.section1_row1);
        section1Row2 = rootView.findViewById(R.id.section1_row2);
        section1Row1Check = (CheckBox) rootView.findViewById(R.id.section1_row1_check);
        section1Row1Check.setOnClickListener(new ConfigPageAutoRecordClickListener(this));
        section1Row2Check = (CheckBox) rootView.findViewById(R.id.section1_row2_check);
        section1Row2Check.setOnClickListener(new ListItemClickListener(this));

        rootView.findViewById(R.id.section2_row1).setOnClickListener(new MainActivityOpenListener(this));
        rootView.findViewById(R.id.section2_row2).setOnClickListener(new RecordScheduleClickListener(this));

        section3Title = (TextView) rootView.findViewById(R.id.section3);
        section3Title.setOnClickListener(new PasswordSectionToggleListener(this));
        section3Row1 = rootView.findViewById(R.id.section3_row1);
        section3Row1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UIMainActivity) ConfigTabPage.this.host).openPasswordRow1();
            }
        });
        section3Row2 = rootView.findViewById(R.id.section3_row2);
        section3Row2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UIMainActivity) ConfigTabPage.this.host).openPasswordRow2();
            }
        });

        section4Title = (TextView) rootView.findViewById(R.id.section4);
        section4Title.setOnClickListener(new StorageSectionToggleListener(this));
        section4Row1 = rootView.findViewById(R.id.section4_row1);
        section4Row1Check = (CheckBox) rootView.findViewById(R.id.section4_row1_check);
        section4Row1Check.setOnClickListener(new CheckboxClickListener(this));
        section4Row2 = rootView.findViewById(R.id.section4_row2);
        section4Row2.setOnClickListener(new UploadScheduleClickListener(this));
        section4Row3 = rootView.findViewById(R.id.section4_row3);
        section4Row3Check = (CheckBox) rootView.findViewById(R.id.section4_row3_check);
        section4Row3Check.setOnClickListener(new DeleteAllCheckListener(this));
        section4Row4 = rootView.findViewById(R.id.section4_row4);
        section4Row4.setOnClickListener(new ConfigClickListener(this));
        dataSaveLimitRow = rootView.findViewById(R.id.section4_data_save_limit);
        dataSaveLimitRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDataSaveLimitDialog();
            }
        });
        dataSaveLimitText = (TextView) rootView.findViewById(R.id.section4_data_save_limit_text);

        section5Title = (TextView) rootView.findViewById(R.id.section5);
        section5Title.setOnClickListener(new ToggleDetailListener(this));
        section5Row1 = rootView.findViewById(R.id.section5_row1);
        section5Row1.setOnClickListener(new LogRetentionRowClickListener(this));
        section5Row2 = rootView.findViewById(R.id.section5_row2);

        refreshSettings();
    }

    private void refreshSettings() {
        section1Row1Check.setChecked(ConfigManager.isAutoRecord(context));
        section1Row2Check.setChecked(!ConfigManager.isAutoRecord(context));
        section4Row1Check.setChecked(Upload.isUploadRequired(context));
        section4Row3Check.setChecked(ConfigManager.isPresetLimited(context));
        dataSaveLimitText.setText(daysLabel(ConfigManager.getRecordingQuality(context)));
    }

    private String daysLabel(int days) {
        if (days == ConfigManager.UNLIMITED_DAYS) {
            return context.getString(R.string.day_no_limit);
        }
        return days + context.getString(R.string.config_section4_data_save_limit_text_day);
    }

    private CharSequence[] dayItems() {
        CharSequence[] items = new CharSequence[DAY_CHOICES.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = daysLabel(DAY_CHOICES[i]);
        }
        return items;
    }

    private int indexOfDays(int days) {
        for (int i = 0; i < DAY_CHOICES.length; i++) {
            if (DAY_CHOICES[i] == days) {
                return i;
            }
        }
        return 0;
    }

    public int parseDaysFromText(CharSequence label) {
        String text = label.toString();
        if (text.equals(context.getString(R.string.day_no_limit))) {
            return ConfigManager.UNLIMITED_DAYS;
        }
        return Integer.parseInt(text.replace(context.getString(R.string.config_section4_data_save_limit_text_day), "").trim());
    }

    private void applyAutoRecord(boolean checked) {
        ConfigManager.saveAutoRecord(context, checked);
        section1Row1Check.setChecked(checked);
        section1Row2Check.setChecked(!checked);
        ConfigManager.applyStoredKeepingDays(context);
    }

    private void showDataSaveLimitDialog() {
        CharSequence[] items = dayItems();
        selectedIndex = indexOfDays(ConfigManager.getRecordingQuality(context));
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_autodelete_title))
                .setSingleChoiceItems(items, selectedIndex, new ChoiceListener(this))
                .setPositiveButton(context.getString(R.string.positive), new KeepingDaysDialogListener(this, items))
                .setNegativeButton(context.getString(R.string.negative), new ConfigPageDismissListener(this)).show();
    }

    private boolean isWithinLimit(int days) {
        if (AppPreset.isModeOne()) {
            int allowed = Math.max(CouponManager.getCouponCount(context), ConfigManager.getRetentionMinutes(context));
            return days <= allowed;
        }
        return true;
    }

    private void applyDataSaveLimit(int days) {
        ConfigManager.setKeepingDays(context, days);
        ConfigManager.applyStoredKeepingDays(context);
        dataSaveLimitText.setText(daysLabel(days));
        DataManagerSvc.cleanUploadedFiles(context);
    }

    private void showAutoLogDeleteDialog() {
        CharSequence[] items = dayItems();
        try {
            selectedIndex = indexOfDays(Integer.parseInt(Log.getLogRetentionDays(context)));
        } catch (NumberFormatException e) {
            selectedIndex = 0;
        }
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_autologdelete_title))
                .setSingleChoiceItems(items, selectedIndex, new ChoiceListener(this))
                .setPositiveButton(context.getString(R.string.positive), new LogRetentionOkClickListener(this, items))
                .setNegativeButton(context.getString(R.string.negative), new ConfigPageDismissListener(this)).show();
    }

    private void showUploadOptionsDialog() {
        String[] options = { context.getString(R.string.config_section4_row1_option1),
                context.getString(R.string.config_section4_row1_option2) };
        multiChoiceChecked = new boolean[] { Upload.isFirstUploadOptionOn(context), Upload.isSecondUploadOptionOn(context) };
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.config_section4_row1_msg))
                .setMultiChoiceItems(options, multiChoiceChecked, null)
                .setPositiveButton(context.getString(R.string.positive), new UploadSettingsClickListener(this))
                .setNegativeButton(context.getString(R.string.negative), new UploadDismissListener(this)).show();
    }

    private void showRow4Dialog() {
        CharSequence[] options = { context.getString(R.string.config_section4_row4_option1),
                context.getString(R.string.config_section4_row4_option2) };
        row4Choice = ConfigManager.isPresetAvailable(context) ? 1 : 0;
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.config_section4_row4_msg))
                .setSingleChoiceItems(options, row4Choice, new SelectionDialogListener(this))
                .setPositiveButton(context.getString(R.string.positive), new ConfigDialogListener(this))
                .setNegativeButton(context.getString(R.string.negative), new ConfigPageDismissListener(this)).show();
    }

    private void bindLayerViews() {
        if (AppPreset.isModeTwo()) {
            section4Row3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        refreshSettings();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public int getLayoutId() {
        return 3;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    public static Context getContext(ConfigTabPage that) { return that.context; }
    public static Object getHost(ConfigTabPage that) { return that.host; }
    public static Logger getLogger(ConfigTabPage that) { return that.logger; }
    public static TextView getSection1Title(ConfigTabPage that) { return that.section1Title; }
    public static TextView getSection3Title(ConfigTabPage that) { return that.section3Title; }
    public static TextView getSection4Title(ConfigTabPage that) { return that.section4Title; }
    public static TextView getSection5Title(ConfigTabPage that) { return that.section5Title; }
    public static View getSection1Row1(ConfigTabPage that) { return that.section1Row1; }
    public static View getSection1Row2(ConfigTabPage that) { return that.section1Row2; }
    public static View getSection3Row1(ConfigTabPage that) { return that.section3Row1; }
    public static View getSection3Row2(ConfigTabPage that) { return that.section3Row2; }
    public static View getSection4Row1(ConfigTabPage that) { return that.section4Row1; }
    public static View getSection4Row2(ConfigTabPage that) { return that.section4Row2; }
    public static View getSection4Row3(ConfigTabPage that) { return that.section4Row3; }
    public static View getSection4Row4(ConfigTabPage that) { return that.section4Row4; }
    public static View getDataSaveLimitRow(ConfigTabPage that) { return that.dataSaveLimitRow; }
    public static View getSection5Row1(ConfigTabPage that) { return that.section5Row1; }
    public static View getSection5Row2(ConfigTabPage that) { return that.section5Row2; }
    public static CheckBox getSection4Row1Check(ConfigTabPage that) { return that.section4Row1Check; }
    public static CheckBox getSection4Row3Check(ConfigTabPage that) { return that.section4Row3Check; }
    public static boolean[] getMultiChoiceChecked(ConfigTabPage that) { return that.multiChoiceChecked; }
    public static int getRow4Choice(ConfigTabPage that) { return that.row4Choice; }
    public static void setRow4Choice(ConfigTabPage that, int choice) { that.row4Choice = choice; }
    public static boolean checkWithinLimit(ConfigTabPage that, int days) { return that.isWithinLimit(days); }
    public static void invokeApplyAutoRecord(ConfigTabPage that, boolean checked) { that.applyAutoRecord(checked); }
    public static void invokeApplyDataSaveLimit(ConfigTabPage that, int days) { that.applyDataSaveLimit(days); }
    public static void invokeBindLayerViews(ConfigTabPage that) { that.bindLayerViews(); }
    public static void invokeShowAutoLogDeleteDialog(ConfigTabPage that) { that.showAutoLogDeleteDialog(); }
    public static void invokeShowRow4Dialog(ConfigTabPage that) { that.showRow4Dialog(); }
    public static void invokeShowUploadOptionsDialog(ConfigTabPage that) { that.showUploadOptionsDialog(); }
}
