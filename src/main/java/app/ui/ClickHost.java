/*
 * Builds and drives a call-log search form: it inflates the layout, wires each button, text field
 * and check box to a listener object, and keeps the start and end of the search range both as
 * separate year-to-second fields and as derived epoch milliseconds. Preset buttons fill those
 * fields through setStartPreset and setEndPreset, while the date picker dialogs report to one
 * shared date-set listener that reaches this object's private state through the static accessors.
 * A search first validates the millisecond range, turns each pair of check boxes into a code,
 * stores everything with PresetSettings, and only then hands off to the activity. Whenever a date
 * field changes, the matching compute*Millis call must follow, or the stored range stays stale.
 */
package app.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.model.ResFileUpload;

import java.util.Calendar;

public class ClickHost implements ViewLifecycleContract {

	private static final int DEFAULT_CODE = 0;
	/**
	 * Shared Logger instance that records each button handler and lifecycle step.
	 */
	public Logger tracker = Logger.getInstance();
    private ImageView startTimeButton;
    private final int presetYesterday;
    /**
     * Derived from the start fields by computeStartMillis; validateRange treats zero in both this
     * and endMillis as no range at all.
     */
    private long startMillis;
    private long endMillis;
    private ImageView presetThisWeekButton;
    private final int presetThisWeek;
    private final int presetNone;
    private ImageView presetWeekAgoButton;
    private final int presetWeekAgo;
    private final int presetToday;
    private ImageView endTimeButton;
    /**
     * Boxed and set to false in the constructor; when false, a week preset means the seven days
     * ending today, and when true, a calendar week that starts on Monday. A null here would throw
     * on unboxing in the preset methods.
     */
    public Boolean mondayFirst;
    private final int presetLastWeek;
    private EditText phoneEdit;
    private TextView startDateText;
    private ImageView initButton;
    private ImageView memoClearButton;
    private TextView endTimeText;
    private final int presetCustom;
    private Context context;
    private int startDay;
    /**
     * pickerYear, pickerMonth and pickerDay give the date each picker dialog opens on; they hold
     * today at construction, with a 0-based month.
     */
    private int pickerYear;
    private int endMinute;
    private ImageView phoneClearButton;
    private final Navigator host;
    private final CallInfoScreen panel;
    /**
     * One listener serves both the start and end pickers; pickerMode tells it which side the
     * chosen date belongs to.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private int endMonth;
    /**
     * Typed as Object but cast to UIMainActivity when a search is submitted, so it must be that
     * activity.
     */
    private Object activity;
    private int startHour;
    private int startYear;
    /**
     * Calendar month, 0-based like every month field here; updateDateLabels adds 1 for display.
     */
    private int startMonth;
    private EditText memoEdit;
    private int pickerMonth;
    private EditText nameEdit;
    private ImageView startDateButton;
    /**
     * 0 until a picker opens, then 1 for the start picker or 2 for the end picker.
     */
    private int pickerMode;
    private CheckBox callTypeOption2;
    private ImageView endDateButton;
    private CheckBox favoriteOption2;
    private int pickerDay;
    private ImageView presetTodayButton;
    private ImageView nameClearButton;
    private CheckBox favoriteOption1;
    private TextView noticeView;
    public View view;
    private ImageView bottomSearchButton;
    private View.OnClickListener presetClickListener;
    private TextView endDateText;
    private CheckBox callTypeOption1;
    private int startSecond;
    private int startMinute;
    private TextView startTimeText;
    private CheckBox uploadOption1;
    private CheckBox uploadOption2;
    private int endHour;
    private int endDay;
    private int endSecond;
    private int endYear;
    private ImageView bottomInitButton;
    private ImageView presetYesterdayButton;
    private ImageView searchButton;

    /**
     * The context must be an Activity, because the notice panel is looked up on it through a cast
     * further down.
     */
    public ClickHost(Context context, Object activity, Navigator host, CallInfoScreen panel) {
		this.presetNone = 0;
		this.presetToday = 1;
		this.presetYesterday = 2;
		this.pickerMode = 0;
		this.startMillis = 0;
		this.endMillis = 0;
		this.presetThisWeek = 1;
		this.presetWeekAgo = 2;
		this.presetLastWeek = 3;
		this.presetCustom = 4;
        this.dateSetListener = new StartEndDatePickedListener(this);
		this.startYear = 0;
		this.startMonth = 0;
		this.startDay = 0;
		this.startHour = 0;
		this.startMinute = 0;
		this.startSecond = 0;
		this.endYear = 0;
		this.endMonth = 0;
		this.endDay = 0;
		this.endHour = 0;
		this.endMinute = 0;
		this.endSecond = 0;
		this.mondayFirst = false;
		this.presetClickListener = new SearchPresetClickListener(this);
		this.context = context;
		this.activity = activity;
		this.host = host;
		this.panel = panel;
		// Inflated with no parent; the panel receives it next, together with this controller,
		// before any widget is wired.
		this.view = LayoutInflater.from(context).inflate(
				R.layout.ui02_view_tab3, null);
		panel.setPendingView(this.view);
		panel.setController(this);
		this.startTimeText = (TextView) this.view
				.findViewById(R.id.text_starttime);
		this.endTimeText = (TextView) this.view.findViewById(R.id.text_endtime);
		this.startTimeButton = (ImageView) this.view
				.findViewById(R.id.calldate_starttime_btn);
		this.startTimeButton
				.setOnClickListener(new TimePickerClickListener(this));
		this.endTimeButton = (ImageView) this.view
				.findViewById(R.id.calldate_endtime_btn);
		this.endTimeButton.setOnClickListener(new SearchEndTimeClickListener(this));
		this.presetTodayButton = (ImageView) this.view
				.findViewById(R.id.ui02_mainview3_search_preset_today_base);
		this.presetTodayButton.setOnClickListener(this.presetClickListener);
		this.presetYesterdayButton = (ImageView) this.view
				.findViewById(R.id.ui02_mainview3_search_preset_yesterday_base);
		this.presetYesterdayButton.setOnClickListener(this.presetClickListener);
		this.presetThisWeekButton = (ImageView) this.view
				.findViewById(R.id.ui02_mainview3_search_preset_thisweek_base);
		this.presetThisWeekButton.setOnClickListener(this.presetClickListener);
		this.presetWeekAgoButton = (ImageView) this.view
				.findViewById(R.id.ui02_mainview3_search_preset_weekago_base);
		this.presetWeekAgoButton.setOnClickListener(this.presetClickListener);
		this.initButton = (ImageView) this.view
				.findViewById(R.id.ui02_mainview3_func2_init_button_base);
		this.initButton.setOnClickListener(this.presetClickListener);
		this.searchButton = (ImageView) this.view
				.findViewById(R.id.ui02_mainview3_func2_search_button_base);
		this.searchButton.setOnClickListener(this.presetClickListener);
		this.bottomSearchButton = (ImageView) this.view
				.findViewById(R.id.ui02_mainview3_search_bottom_search_base);
		this.bottomSearchButton.setOnClickListener(this.presetClickListener);
		this.bottomInitButton = (ImageView) this.view
				.findViewById(R.id.ui02_mainview3_search_bottom_init_base);
		this.bottomInitButton.setOnClickListener(this.presetClickListener);
		this.nameEdit = (EditText) this.view.findViewById(R.id.edit_name);
		this.phoneEdit = (EditText) this.view.findViewById(R.id.edit_phone);
		this.memoEdit = (EditText) this.view.findViewById(R.id.edit_memo);
		this.nameClearButton = (ImageView) this.view
				.findViewById(R.id.ui02_mainview3_search_name_edit_cancel);
		this.nameClearButton.setOnClickListener(new SearchNameClearClickListener(this));
		this.phoneClearButton = (ImageView) this.view
				.findViewById(R.id.ui02_mainview3_search_phone_edit_cancel);
		this.phoneClearButton.setOnClickListener(new SearchPhoneClearClickListener(this));
		this.memoClearButton = (ImageView) this.view
				.findViewById(R.id.ui02_mainview3_search_memo_edit_cancel);
		this.memoClearButton.setOnClickListener(new ClearTextListener(this));
		this.uploadOption1 = (CheckBox) this.view
				.findViewById(R.id.search_upload_option1);
		this.uploadOption1.setOnClickListener(new IdleClickListener(this));
		this.uploadOption2 = (CheckBox) this.view
				.findViewById(R.id.search_upload_option2);
		this.uploadOption2.setOnClickListener(new UI02NotUploadedClickListener(this));
		this.callTypeOption1 = (CheckBox) this.view
				.findViewById(R.id.search_calltype_option1);
		this.callTypeOption1.setOnClickListener(new UI02IncomingClickListener(this));
		this.callTypeOption2 = (CheckBox) this.view
				.findViewById(R.id.search_calltype_option2);
		this.callTypeOption2.setOnClickListener(new UI02OutgoingClickListener(this));
		this.favoriteOption1 = (CheckBox) this.view
				.findViewById(R.id.search_favorite_option1);
		this.favoriteOption1.setOnClickListener(new NoOpClickListener(this));
		this.favoriteOption2 = (CheckBox) this.view
				.findViewById(R.id.search_favorite_option2);
		this.favoriteOption2.setOnClickListener(new EmptyClickListener(this));
		this.startDateText = (TextView) this.view.findViewById(R.id.text_startdate);
		this.startDateText.setOnClickListener(new SearchStartDateClickListener(this));
		this.endDateText = (TextView) this.view.findViewById(R.id.text_enddate);
		this.endDateText.setOnClickListener(new ReleaseClickListener(this));
		this.startDateButton =
				(ImageView) this.view
				.findViewById(R.id.calldate_start_btn);
		
		this.startDateButton.setOnClickListener(new SyncClickListener(this));
		this.endDateButton =
                (ImageView) this.view
                        .findViewById(R.id.calldate_end_btn);
		this.endDateButton.setOnClickListener(new UI02EndDateClickListener(this));
		// Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the pickers start on
		// today's date.
		Calendar now = Calendar.getInstance();
		this.pickerYear = now.get(1);
		this.pickerMonth = now.get(2);
		this.pickerDay = now.get(5);
		// These blanks are overwritten at once when applyPreset(1) below writes today's range into
		// the labels.
		this.startDateText.setText("");
		this.endDateText.setText("");
		// Found in the activity's layout rather than in this form's view; onStart checks it for
		// null before using it.
		this.noticeView =
				(TextView) ((Activity) context)
				.findViewById(R.id.main_notice_scroll_panel);
		// Runs last because updateDateLabels writes into the four text views found above.
		applyPreset(1);
		host.setLevel(1);
	}

    /**
     * These static accessors let the listener classes in this package read and write private
     * state; each setter stores its argument and returns it unchanged.
     */
    public static int getPickerMode(ClickHost clickHost) {
        return clickHost.pickerMode;
    }

    public static int setStartMonth(ClickHost clickHost, int startMonth) {
        clickHost.startMonth = startMonth;
        return startMonth;
    }

    /**
     * Call after any setEnd* change, because endMillis is not recomputed automatically.
     */
    public static void updateEndMillis(ClickHost clickHost) {
        clickHost.computeEndMillis();
    }

    public static int getStartHour(ClickHost clickHost) {
        return clickHost.startHour;
    }

    public static int setPickerDay(ClickHost clickHost, int pickerDay) {
        clickHost.pickerDay = pickerDay;
        return pickerDay;
    }

    public static EditText getNameEdit(ClickHost clickHost) {
        return clickHost.nameEdit;
    }

    /**
     * Opens the picker in start mode; showEndPicker is the end-mode counterpart.
     */
    public static void showStartPicker(ClickHost clickHost) {
        clickHost.showStartDatePicker();
    }

    public static int setEndYear(ClickHost clickHost, int endYear) {
        clickHost.endYear = endYear;
        return endYear;
    }

    public static int setStartHour(ClickHost clickHost, int startHour) {
        clickHost.startHour = startHour;
        return startHour;
    }

    public static int setStartMinute(ClickHost clickHost, int startMinute) {
        clickHost.startMinute = startMinute;
        return startMinute;
    }

    public static int getEndHour(ClickHost clickHost) {
        return clickHost.endHour;
    }

    public static int setEndMinute(ClickHost clickHost, int endMinute) {
        clickHost.endMinute = endMinute;
        return endMinute;
    }

    public static EditText getPhoneEdit(ClickHost clickHost) {
        return clickHost.phoneEdit;
    }

    /**
     * Call after any setStart* change so that startMillis matches the new fields.
     */
    public static void updateStartMillis(ClickHost clickHost) {
        clickHost.computeStartMillis();
    }

    public static int getEndMinute(ClickHost clickHost) {
        return clickHost.endMinute;
    }

    public static int setPickerYear(ClickHost clickHost, int pickerYear) {
        clickHost.pickerYear = pickerYear;
        return pickerYear;
    }

    public static Context getContext(ClickHost clickHost) {
        return clickHost.context;
    }

    public static EditText getMemoEdit(ClickHost clickHost) {
        return clickHost.memoEdit;
    }

    public static Navigator getHost(ClickHost clickHost) {
        return clickHost.host;
    }

    public static void showEndPicker(ClickHost clickHost) {
        clickHost.showEndDatePicker();
    }

    public static int setPickerMonth(ClickHost clickHost, int pickerMonth) {
        clickHost.pickerMonth = pickerMonth;
        return pickerMonth;
    }

    public static int setEndMonth(ClickHost clickHost, int endMonth) {
        clickHost.endMonth = endMonth;
        return endMonth;
    }

    public static int getStartMinute(ClickHost clickHost) {
        return clickHost.startMinute;
    }

    public static int setStartYear(ClickHost clickHost, int startYear) {
        clickHost.startYear = startYear;
        return startYear;
    }

    /**
     * Rewrites all four labels from the current fields, for use after a picked date has been
     * stored.
     */
    public static void refreshDateLabels(ClickHost clickHost) {
        clickHost.updateDateLabels();
    }

    public static int setStartDay(ClickHost clickHost, int startDay) {
        clickHost.startDay = startDay;
        return startDay;
    }

    public static int setEndHour(ClickHost clickHost, int endHour) {
        clickHost.endHour = endHour;
        return endHour;
    }

    public static int setEndDay(ClickHost clickHost, int endDay) {
        clickHost.endDay = endDay;
        return endDay;
    }
    private void applyPickerTime() {
        Calendar c = Calendar.getInstance();
        c.set(1, this.pickerYear);
        c.set(2, this.pickerMonth);
        c.set(5, this.pickerDay);
        if (this.pickerMode == 1) {
            c.set(10, this.startHour);
            c.set(12, this.startMinute);
            c.set(13, this.startSecond);
            this.startMillis = c.getTimeInMillis();
        } else if (this.pickerMode == 2) {
            c.set(10, this.endHour);
            c.set(12, this.endMinute);
            c.set(13, this.endSecond);
            this.endMillis = c.getTimeInMillis();
        }
    }

    /**
     * The mode is set before the dialog is shown so that the shared listener assigns the date to
     * the end fields. Both pickers open on pickerYear, pickerMonth and pickerDay, not on the
     * current end date.
     */
    private void showEndDatePicker() {
        this.pickerMode = 2;
        new DatePickerDialog(this.context, this.dateSetListener, this.pickerYear, this.pickerMonth, this.pickerDay).show();
    }

    private void showStartDatePicker() {
        this.pickerMode = 1;
        new DatePickerDialog(this.context, this.dateSetListener, this.pickerYear, this.pickerMonth, this.pickerDay).show();
    }

    /**
     * Validates the range, then saves the text filters, three codes and both millisecond bounds;
     * returns false, with a toast already shown by validateRange, when the range is rejected.
     */
    private boolean submitSearch() {
        if (validateRange()) {
            String name = this.nameEdit.getText().toString();
            String phone = this.phoneEdit.getText().toString();
            String memo = this.memoEdit.getText().toString();
            // For the call-type boxes, neither or both checked gives 4, only the first gives 1,
            // and only the second gives 2.
            int callType = 4;
            if (this.callTypeOption1.isChecked()) {
                callType = 1;
            } else if (this.callTypeOption2.isChecked()) {
                callType = 2;
            }
            if (this.callTypeOption1.isChecked() && this.callTypeOption2.isChecked()) {
                callType = 4;
            }
            // For the upload boxes, only the first checked gives 1 and only the second gives 0;
            // neither or both leaves 2.
            int flag = 2;
            if (this.uploadOption1.isChecked()) {
                flag = 1;
            } else if (this.uploadOption2.isChecked()) {
                flag = 0;
            }
            if (this.uploadOption1.isChecked() && this.uploadOption2.isChecked()) {
                flag = 2;
            }
            // For the favorite boxes, only the first checked gives 1 and only the second gives 0;
            // neither or both gives 2.
            int filter = 2;
            if (!this.favoriteOption1.isChecked()) {
                if (this.favoriteOption2.isChecked()) {
                    filter = 0;
                }
            } else {
                filter = 1;
            }
            if (this.favoriteOption1.isChecked() && this.favoriteOption2.isChecked()) {
                filter = 2;
            }
            // The millisecond bounds are passed exactly as last computed, so any field changed
            // without a compute*Millis call is not reflected here.
            PresetSettings.saveLogLineExtended(this.context, name, phone, memo, callType, flag, filter, this.startMillis, this.endMillis);
            return true;
        }
        return false;
    }

    /**
     * Re-attaches this form's view and controller to the panel each time the screen is shown, then
     * clears the panel's views. onResume runs before setMode(1), so 1 is the last mode given to
     * the host.
     */
    @Override
    public void onStart() {
        if (this.noticeView != null) {
            this.noticeView.setText(this.context.getString(R.string.ui02_notice_message_search));
        }
        this.panel.setPendingView(this.view);
        this.panel.setController(this);
        this.panel.clearAllViews();
        onResume();
        this.host.setMode(1);
    }

    /**
     * Accepts the range when end is at or after start and no more than 30 days later; otherwise a
     * toast names the reason and false is returned.
     */
    private boolean validateRange() {
        // Both still zero means no range was ever set, so the check is skipped.
        if (this.startMillis == 0 && this.endMillis == 0) {
            return true;
        }
        long diff = this.endMillis - this.startMillis;
        if (diff >= 0) {
            // the range may span at most 30 days
            if (diff <= 86400000L * 30L) {
                return true;
            }
            Toast.makeText(this.context, this.context.getResources().getString(R.string.valid_search_30_limit), Toast.LENGTH_LONG).show();
            return false;
        }
        // Reached only when diff is negative, that is, when the end is before the start.
        Toast.makeText(this.context, this.context.getResources().getString(R.string.valid_search_endtime_less), Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Dates are formatted from year, 1-based month and day, and times from hour and minute only,
     * so seconds are never shown.
     */
    private void updateDateLabels() {
        this.startDateText.setText(String.format(XorStringDecoder.xorDecode(""), new Object[]{Integer.valueOf(this.startYear), Integer.valueOf(this.startMonth + 1), Integer.valueOf(this.startDay)}));
        this.startTimeText.setText(String.format(ResFileUpload.decodeString(""), new Object[]{Integer.valueOf(this.startHour), Integer.valueOf(this.startMinute)}));
        this.endDateText.setText(String.format(XorStringDecoder.xorDecode(""), new Object[]{Integer.valueOf(this.endYear), Integer.valueOf(this.endMonth + 1), Integer.valueOf(this.endDay)}));
        this.endTimeText.setText(String.format(ResFileUpload.decodeString(""), new Object[]{Integer.valueOf(this.endHour), Integer.valueOf(this.endMinute)}));
    }

    /**
     * Presets: 1 today, 2 yesterday, 3 this week, 4 the week before; any other value leaves both
     * ends on today.
     */
    private void applyPreset(int preset) {
        setStartPreset(this.context, preset);
        setEndPreset(this.context, preset);
    }

    /**
     * Only id 0 yields a dialog, a date picker on the picker date that reports to the shared
     * listener; any other id returns null.
     */
    public Dialog createDialog(int id) {
        switch (id) {
            case 0:
                return new DatePickerDialog(this.context, this.dateSetListener, this.pickerYear, this.pickerMonth, this.pickerDay);
            default:
                return null;
        }
    }

    /**
     * Sets the start fields to midnight of the preset's first day, then refreshes startMillis and
     * the labels. The context parameter is not read.
     */
    public void setStartPreset(Context context, int preset) {
        Calendar calendar = Calendar.getInstance();
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        int dayOfWeek = calendar.get(7);
        // With Monday-first weeks this offset always reaches Monday. For example, Wednesday (4)
        // gives 2 − 4 = −2 days, and Sunday (1) gives −6 days.
        int weekStartOffset = dayOfWeek == 1 ? -6 : 2 - dayOfWeek;
        // without Monday-first weeks, a week starts six days before today
        if (!this.mondayFirst) {
            weekStartOffset = -6;
        }
        if (preset != 1) {
            if (preset == 2) {
                calendar.add(5, -1);
            } else if (preset == 3) {
                // For example, with mondayFirst false, preset 3 starts six days before today, and
                // preset 4 starts thirteen days before today.
                calendar.add(5, weekStartOffset);
            } else if (preset == 4) {
                calendar.add(5, weekStartOffset - 7);
            }
        }
        // The shifted calendar is copied into the fields, so a shift that crosses a month or year
        // boundary is already resolved here.
        this.startYear = calendar.get(1);
        this.startMonth = calendar.get(2);
        this.startDay = calendar.get(5);
        this.startHour = 0;
        this.startMinute = 0;
        this.startSecond = 0;
            computeStartMillis();
        updateDateLabels();
    }

    /**
     * Leaving the screen resets the form, so it comes back with empty filters and today's range.
     */
    public void onPause() {
        this.tracker.log(XorStringDecoder.xorDecode(""));
        clearForm();
    }
    /**
     * Rebuilds endMillis from the end fields using a fresh Calendar in the device's default time
     * zone.
     */
    private void computeEndMillis() {
        Calendar c = Calendar.getInstance();
        c.set(1, this.endYear);
        c.set(2, this.endMonth);
        c.set(5, this.endDay);
        c.set(11, this.endHour);
        c.set(12, this.endMinute);
        c.set(13, this.endSecond);
        this.endMillis = c.getTimeInMillis();
    }

    /**
     * Mirrors setStartPreset, but sets the end of the preset's last day to 23:59:59.
     */
    public void setEndPreset(Context context, int preset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        int dayOfWeek = calendar.get(7);
        // With Monday-first weeks this lands on Friday of the current Monday-based week. For
        // example, Wednesday (4) gives +2 days, and Sunday (1) gives −2 days.
        int weekEndOffset = dayOfWeek == 1 ? -2 : 6 - dayOfWeek;
        // When weeks are not Monday-first, the week ends today, so preset 4 then ends seven days
        // before today.
        if (!this.mondayFirst) {
            weekEndOffset = 0;
        }
        if (preset != 1) {
            if (preset == 2) {
                calendar.add(5, -1);
            } else if (preset == 3) {
                calendar.add(5, weekEndOffset);
            } else if (preset == 4) {
                calendar.add(5, weekEndOffset - 7);
            }
        }
        this.endYear = calendar.get(1);
        this.endMonth = calendar.get(2);
        this.endDay = calendar.get(5);
        // These match the 23:59:59 set on the calendar above, so the recomputed endMillis lies in
        // the last second of that day.
        this.endHour = 23;
        this.endMinute = 59;
        this.endSecond = 59;
            this.computeEndMillis();
        updateDateLabels();
    }

    /**
     * Empties the text filters and check boxes, then restores today's range; the date labels are
     * blanked and immediately refilled by applyPreset.
     */
    public void clearForm() {
		this.tracker.log(XorStringDecoder.xorDecode(""));
		this.nameEdit.setText("");
		this.phoneEdit.setText("");
		this.memoEdit.setText("");
		this.startDateText.setText("");
		this.endDateText.setText("");
		this.uploadOption1.setChecked(false);
		this.uploadOption2.setChecked(false);
		this.callTypeOption1.setChecked(false);
		this.callTypeOption2.setChecked(false);
		this.favoriteOption1.setChecked(false);
		this.favoriteOption2.setChecked(false);
		applyPreset(1);
		this.host.setLevel(1);
	}

    /**
     * Rebuilds startMillis from the start fields, as computeEndMillis does for the end.
     */
    private void computeStartMillis() {
        Calendar c = Calendar.getInstance();
        c.set(1, this.startYear);
        c.set(2, this.startMonth);
        c.set(5, this.startDay);
        c.set(11, this.startHour);
        c.set(12, this.startMinute);
        c.set(13, this.startSecond);
        this.startMillis = c.getTimeInMillis();
    }

    /**
     * Preset 3 covers either the last seven days or the current Monday-based week, depending on
     * mondayFirst.
     */
    public void onWeekPresetClick() {
		this.tracker.log(ResFileUpload.decodeString(""));
		applyPreset(3);
		this.host.setLevel(5);
	}

    /**
     * The activity is called only if submitSearch accepted and saved the criteria.
     */
    public void onSearchClick() {
		this.tracker.log(XorStringDecoder.xorDecode(""));
		if (submitSearch()) {
			((UIMainActivity) this.activity).checkPasswordAndSearch();
		}
	}

    public void onTodayPresetClick() {
		this.tracker.log(ResFileUpload.decodeString(""));
		applyPreset(1);
		this.host.setLevel(1);
	}

    public void onYesterdayPresetClick() {
		this.tracker.log(ResFileUpload.decodeString(""));
		applyPreset(2);
		this.host.setLevel(3);
	}

    public void onWeekAgoPresetClick() {
		this.tracker.log(XorStringDecoder.xorDecode(""));
		applyPreset(4);
		this.host.setLevel(7);
	}

    /**
     * Takes the same validate, save and hand-off path as onSearchClick.
     */
    public void onSearchConfirm() {
		this.tracker.log(ResFileUpload.decodeString(""));
		if (submitSearch()) {
			((UIMainActivity) this.activity).checkPasswordAndSearch();
		}
	}

    /**
     * Called directly from onStart as well as by the lifecycle.
     */
    @Override
    public void onResume() {
		this.host.setMode(1059);
	}

    @Override
    public int getLayoutId() {
		return 3;
	}

    @Override
    public void onStop() {
	}

    /**
     * The view inflated once in the constructor; it is reused on every onStart.
     */
    @Override
    public View getRootView() {
		return this.view;
	}

    public void onDestroy() {
	}
}
