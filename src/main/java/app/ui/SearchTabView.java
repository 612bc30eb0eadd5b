/*
 * Builds the search tab: it inflates a layout and wires each button, checkbox and date text to a
 * listener that receives this instance. It keeps the search range as separate year, month, day,
 * hour, minute and second fields, plus the derived startTimeMillis and endTimeMillis. Presets fill
 * both ends at once (start 00:00:00, end 23:59:59) and refresh the texts. The date pickers share
 * one listener, and pickerMode records which end is being edited. runSearch validates the range,
 * turns the checkbox pairs into filter codes and passes them on to PresetSettings with the text
 * fields and both bounds.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;

import java.util.Calendar;

public class SearchTabView implements ViewLifecycleContract {
    private static final int DEFAULT_MODE = 0;
    private Context context;
    private Object controller;
    private ImageView endDateButton;
    private TextView endDateText;
    private int endDay;
    private int endHour;
    private int endMinute;
    private int endMonth;
    private int endSecond;
    /**
     * validateRange skips its checks only while both this and startTimeMillis are 0; the
     * constructor's preset sets both before the tab is shown.
     */
    private long endTimeMillis;
    private ImageView endTimeButton;
    private TextView endTimeText;
    private int endYear;
    private CheckBox favoriteOption1Box;
    private CheckBox favoriteOption2Box;
    private ImageView initButton;
    private Button todayButton;
    private Button yesterdayButton;
    private Button thisWeekButton;
    private Button weekAgoButton;
    private CheckBox callTypeOption1Box;
    private CheckBox callTypeOption2Box;
    private EditText nameEdit;
    private EditText phoneEdit;
    /**
     * Initial date for every date picker; set to today in the constructor and changed only through
     * the static setters.
     */
    private int pickerDay;
    /**
     * 1 while the start picker was last shown, 2 for the end picker, 0 before either;
     * updateStartMillis reads it to decide which bound to write.
     */
    private int pickerMode;
    private int pickerMonth;
    private int pickerYear;
    public View rootView;
    private EditText searchKeywordEdit;
    private TextView searchBottomText;
    private ImageView searchQueryButton;
    private TextView startDateText;
    private ImageView startDateButton;
    private int startDay;
    private int startHour;
    private int startMinute;
    private int startMonth;
    private int startSecond;
    private long startTimeMillis;
    private ImageView startTimeButton;
    private TextView startTimeText;
    private int startYear;
    private CheckBox uploadOption1Box;
    private CheckBox uploadOption2Box;
    /**
     * One instance is shared by every DatePickerDialog built here, so pickerMode is the only
     * record of which end a picker belongs to.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Read by both preset methods: false, the default, gives rolling ranges ending today; true
     * aligns this week and last week to Monday through Friday.
     */
    public Boolean useWeekStart;
    private final int PRESET_TODAY_INDEX = 0;
    private final int PRESET_YESTERDAY_INDEX = 1;
    private final int PRESET_WEEK_INDEX = 2;
    /**
     * MODE_START and MODE_END hold the same values, 1 and 2, that showStartPicker and
     * showEndPicker store in pickerMode.
     */
    private final int MODE_START = 1;
    private final int MODE_END = 2;
    private final int MODE_SEARCH = 3;
    private final int MODE_CLEAR =4;

    public SearchTabView(Context context, Object obj) {

        // Both bounds start at 0 until applyPreset(1) at the end of the constructor replaces them.
        startTimeMillis = 0;
        endTimeMillis = 0;

        // Created once and reused by showStartPicker, showEndPicker and createDialog.
        this.dateSetListener = new DateSetListener(this);

        this.useWeekStart = false;
        this.context = context;
        this.controller = obj;
        // Inflated with a null parent, so the view is not attached anywhere; callers get it
        // through getRootView.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.view_tab3, null);

        // Find views
        this.startTimeText = (TextView) this.rootView.findViewById(R.id.text_starttime);
        this.endTimeText = (TextView) this.rootView.findViewById(R.id.text_endtime);
        this.startTimeButton = (ImageView) this.rootView.findViewById(R.id.calldate_starttime_btn);
        this.startTimeButton.setOnClickListener(new SearchTabStartTimeClickListener(this));
        this.endTimeButton = (ImageView) this.rootView.findViewById(R.id.calldate_endtime_btn);
        this.endTimeButton.setOnClickListener(new SearchTabEndTimeClickListener(this));
        this.todayButton = (Button) this.rootView.findViewById(R.id.today);
        this.todayButton.setOnClickListener(new ModeClickListener(this));
        this.yesterdayButton = (Button) this.rootView.findViewById(R.id.yesterday);
        this.yesterdayButton.setOnClickListener(new SearchTabYesterdayClickListener(this));
        this.thisWeekButton = (Button) this.rootView.findViewById(R.id.thisweek);
        this.thisWeekButton.setOnClickListener(new NavClickListener(this));
        this.weekAgoButton = (Button) this.rootView.findViewById(R.id.weekago);
        this.weekAgoButton.setOnClickListener(new ScreenClickListener(this));
        this.initButton = (ImageView) this.rootView.findViewById(R.id.init);
        this.initButton.setOnClickListener(new ClearFormClickListener(this));
        this.searchQueryButton = (ImageView) this.rootView.findViewById(R.id.search);
        this.searchQueryButton.setOnClickListener(new NavigationClickListener(this));
        this.searchBottomText = (TextView) this.rootView.findViewById(R.id.search_bottom);
        this.searchBottomText.setOnClickListener(new MainNavigationListener(this));
        this.nameEdit = (EditText) this.rootView.findViewById(R.id.edit_name);
        this.phoneEdit = (EditText) this.rootView.findViewById(R.id.edit_phone);
        this.searchKeywordEdit = (EditText) this.rootView.findViewById(R.id.edit_memo);
        this.uploadOption1Box = (CheckBox) this.rootView.findViewById(R.id.search_upload_option1);
        this.uploadOption1Box.setOnClickListener(new SearchUploadedClickListener(this));
        this.uploadOption2Box = (CheckBox) this.rootView.findViewById(R.id.search_upload_option2);
        this.uploadOption2Box.setOnClickListener(new SearchNotUploadedClickListener(this));
        this.callTypeOption1Box = (CheckBox) this.rootView.findViewById(R.id.search_calltype_option1);
        this.callTypeOption1Box.setOnClickListener(new SearchIncomingClickListener(this));
        this.callTypeOption2Box = (CheckBox) this.rootView.findViewById(R.id.search_calltype_option2);
        this.callTypeOption2Box.setOnClickListener(new SearchOutgoingClickListener(this));
        this.favoriteOption1Box = (CheckBox) this.rootView.findViewById(R.id.search_favorite_option1);
        this.favoriteOption1Box.setOnClickListener(new BlankClickListener(this));
        this.favoriteOption2Box = (CheckBox) this.rootView.findViewById(R.id.search_favorite_option2);
        this.favoriteOption2Box.setOnClickListener(new SearchNotFavoriteClickListener(this));
        this.startDateText = (TextView) this.rootView.findViewById(R.id.text_startdate);
        this.startDateText.setOnClickListener(new ForwardingClickListener(this));
        this.endDateText = (TextView) this.rootView.findViewById(R.id.text_enddate);
        this.endDateText.setOnClickListener(new SearchTabEndDateClickListener(this));
        this.startDateButton = (ImageView) this.rootView.findViewById(R.id.calldate_start_btn);
        this.startDateButton.setOnClickListener(new SettingsClickListener(this));
        this.endDateButton = (ImageView) this.rootView.findViewById(R.id.calldate_end_btn);
        this.endDateButton.setOnClickListener(new RefreshClickListener(this));
        // Init date picker values
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (0-based) and DAY_OF_MONTH, so the pickers
        // open on today's date.
        this.pickerYear = instance.get(1);
        this.pickerMonth = instance.get(2);
        this.pickerDay = instance.get(5);
        // The date texts are cleared and then refilled by applyPreset(1), which sets today
        // 00:00:00 to 23:59:59 and both millisecond bounds.
        this.startDateText.setText("");
        this.endDateText.setText("");
        applyPreset(1);
    }

    /**
     * The static getters and setters give code outside the class access to private fields; each
     * setter returns the value it stored.
     */
    public static int getPickerMode(SearchTabView view) {
        return view.pickerMode;
    }

    public static int setStartDay(SearchTabView view, int value) {
        view.startDay = value;
        return value;
    }

    public static CheckBox getFavoriteOption1Box(SearchTabView view) {
        return view.favoriteOption1Box;
    }

    /**
     * The call helpers forward to private methods, so code outside the class can open pickers,
     * refresh texts, rebuild bounds, apply presets and run searches.
     */
    public static void callShowEndPicker(SearchTabView view) {
        view.showEndPicker();
    }

    public static int getEndHour(SearchTabView view) {
        return view.endHour;
    }

    public static int setStartMinute(SearchTabView view, int value) {
        view.startMinute = value;
        return value;
    }

    public static CheckBox getUploadOption1Box(SearchTabView view) {
        return view.uploadOption1Box;
    }

    public static EditText getNameEdit(SearchTabView view) {
        return view.nameEdit;
    }

    public static void callShowStartPicker(SearchTabView view) {
        view.showStartPicker();
    }

    public static int setEndMonth(SearchTabView view, int value) {
        view.endMonth = value;
        return value;
    }

    public static int setEndYear(SearchTabView view, int value) {
        view.endYear = value;
        return value;
    }

    public static int setStartYear(SearchTabView view, int value) {
        view.startYear = value;
        return value;
    }

    public static int getStartHour(SearchTabView view) {
        return view.startHour;
    }

    public static int setStartMonth(SearchTabView view, int value) {
        view.startMonth = value;
        return value;
    }

    public static CheckBox getCallTypeOption1Box(SearchTabView view) {
        return view.callTypeOption1Box;
    }

    public static EditText getPhoneEdit(SearchTabView view) {
        return view.phoneEdit;
    }

    public static TextView getStartDateText(SearchTabView view) {
        return view.startDateText;
    }

    public static void callRefreshDateTexts(SearchTabView view) {
        view.refreshDateTexts();
    }

    public static int getEndMinute(SearchTabView view) {
        return view.endMinute;
    }

    public static int setPickerYear(SearchTabView view, int value) {
        view.pickerYear = value;
        return value;
    }

    public static Context getContext(SearchTabView view) {
        return view.context;
    }

    public static CheckBox getUploadOption2Box(SearchTabView view) {
        return view.uploadOption2Box;
    }

    public static EditText getSearchKeywordEdit(SearchTabView view) {
        return view.searchKeywordEdit;
    }

    public static TextView getEndDateText(SearchTabView view) {
        return view.endDateText;
    }

    public static Object getController(SearchTabView view) {
        return view.controller;
    }

    public static void callUpdateEndMillis(SearchTabView view) {
        view.updateEndMillis();
    }

    public static void callApplyPreset(SearchTabView view, int presetIndex) {
        view.applyPreset(presetIndex);
    }

    public static int setPickerDay(SearchTabView view, int value) {
        view.pickerDay = value;
        return value;
    }

    public static int setEndDay(SearchTabView view, int value) {
        view.endDay = value;
        return value;
    }

    public static int getStartMinute(SearchTabView view) {
        return view.startMinute;
    }

    public static int setStartHour(SearchTabView view, int value) {
        view.startHour = value;
        return value;
    }

    public static CheckBox getFavoriteOption2Box(SearchTabView view) {
        return view.favoriteOption2Box;
    }

    /**
     * Returns false when validateRange rejects the range; a Toast has then been shown and nothing
     * is passed on.
     */
    public static boolean callRunSearch(SearchTabView view) {
        return view.runSearch();
    }

    public static int setEndHour(SearchTabView view, int value) {
        view.endHour = value;
        return value;
    }

    public static int setEndMinute(SearchTabView view, int value) {
        view.endMinute = value;
        return value;
    }

    public static int setPickerMonth(SearchTabView view, int value) {
        view.pickerMonth = value;
        return value;
    }

    public static CheckBox getCallTypeOption2Box(SearchTabView view) {
        return view.callTypeOption2Box;
    }

    public static void callUpdateStartMillisFromFields(SearchTabView view) {
        view.updateStartMillisFromFields();
    }

    /**
     * Runs the search: validates the range, builds the filter criteria from the checkboxes
     * and passes them with the text inputs and the time range on. Returns whether the range passed.
     */
    private boolean runSearch() {
        // Validation comes first, so an invalid range never reaches PresetSettings.
        if (validateRange()) {
            String searchName = this.nameEdit.getText().toString();
            String searchPhone = this.phoneEdit.getText().toString();
            String searchWord = this.searchKeywordEdit.getText().toString();

            // Determine call type filter from checkbox selections
            int callTypeFilter;
            // Call type code: 1 when only option 1 is checked, 2 when only option 2 is, 4 when
            // both or neither are.
            if (this.callTypeOption1Box.isChecked()) {
                callTypeFilter = 1;
            } else if (this.callTypeOption2Box.isChecked()) {
                callTypeFilter = 2;
            } else {
                callTypeFilter = 4;
            }
            // This override is needed because the chain above gives 1 when both boxes are checked;
            // the upload and favorite pairs below repeat the same pattern.
            if (this.callTypeOption1Box.isChecked() && this.callTypeOption2Box.isChecked()) {
                callTypeFilter = 4;
            }

            // Determine upload filter (1=option 1 only, 0=option 2 only, 2=both or none)
            int booleanFilter1;
            if (this.uploadOption1Box.isChecked()) {
                booleanFilter1 = 1;
            } else if (this.uploadOption2Box.isChecked()) {
                booleanFilter1 = 0;
            } else {
                booleanFilter1 = 2;
            }
            if (this.uploadOption1Box.isChecked() && this.uploadOption2Box.isChecked()) {
                booleanFilter1 = 2;
            }

            // Determine favorite filter (1=option 1 only, 0=option 2 only, 2=both or none)
            int booleanFilter2;
            if (this.favoriteOption1Box.isChecked()) {
                booleanFilter2 = 1;
            } else if (this.favoriteOption2Box.isChecked()) {
                booleanFilter2 = 0;
            } else {
                booleanFilter2 = 2;
            }
            if (this.favoriteOption1Box.isChecked() && this.favoriteOption2Box.isChecked()) {
                booleanFilter2 = 2;
            }

            // Pass on all filter criteria
            PresetSettings.saveLogLineExtended(this.context, searchName, searchPhone, searchWord,
                    callTypeFilter, booleanFilter1, booleanFilter2, this.startTimeMillis, this.endTimeMillis);
            // The bounds handed on are whatever the last preset or picker update stored; runSearch
            // does not recompute them from the fields.
            return true;
        }
        return false;
    }

    /**
     * Shows the date picker for the end date.
     */
    private void showEndPicker() {
        // Mode 2 is set before show, so getPickerMode reports the end bound while this picker is
        // open; the dialog opens on pickerYear, pickerMonth and pickerDay, not on the end fields.
        this.pickerMode = 2;
        new DatePickerDialog(this.context, this.dateSetListener, this.pickerYear, this.pickerMonth, this.pickerDay).show();
    }

    /**
     * Validates that the selected time range is acceptable: end time must not be before
     * start time, and range must not exceed 30 days. Shows a Toast if invalid.
     */
    private boolean validateRange() {
        boolean valid = true;
        // When both bounds are 0, no check runs and the range counts as valid.
        if (this.startTimeMillis != 0 || this.endTimeMillis != 0) {
            long rangeMillis = this.endTimeMillis - this.startTimeMillis;
            // An end before the start gives a negative difference; for example, start today
            // 00:00:00 with end yesterday 23:59:59 is about -1 s and fails.
            if (rangeMillis < 0) {
                Toast.makeText(this.context, this.context.getResources().getString(R.string.valid_search_endtime_less), Toast.LENGTH_LONG).show();
                valid = false;
            } else if (rangeMillis > 86400000L * 30L) {
                Toast.makeText(this.context, this.context.getResources().getString(R.string.valid_search_30_limit), Toast.LENGTH_LONG).show();
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Refreshes both the date and time display text views from the stored field values.
     */
    private void refreshDateTexts() {
        // Update start date display
        this.startDateText.setText(String.format(XorStringDecoder2.xorDecode(""), new Object[]{Integer.valueOf(this.startYear), Integer.valueOf(this.startMonth + 1), Integer.valueOf(this.startDay)}));
        // Update start time display
        this.startTimeText.setText(String.format(StringDecoder2.decode(""), new Object[]{Integer.valueOf(this.startHour), Integer.valueOf(this.startMinute)}));
        // Update end date display
        this.endDateText.setText(String.format(XorStringDecoder2.xorDecode(""), new Object[]{Integer.valueOf(this.endYear), Integer.valueOf(this.endMonth + 1), Integer.valueOf(this.endDay)}));
        // Update end time display
        this.endTimeText.setText(String.format(StringDecoder2.decode(""), new Object[]{Integer.valueOf(this.endHour), Integer.valueOf(this.endMinute)}));
    }

    /**
     * Shows the date picker for the start date.
     */
    private void showStartPicker() {
        // Mode 1 is set before show, so getPickerMode reports the start bound while this picker is
        // open; the dialog opens on the picker date fields.
        this.pickerMode = 1;
        new DatePickerDialog(this.context, this.dateSetListener, this.pickerYear, this.pickerMonth, this.pickerDay).show();
    }

    /**
     * Computes the start date of the range for the given preset and stores it in
     * startYear/Month/Day at 00:00:00, then updates startTimeMillis and the texts.
     */
    public void applyStartPreset(Context context, int presetIndex) {
        // With preset 3 this -6, paired with an end of today 23:59:59, gives a seven-day range.
        int weekStartOffset = -6;
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so the start lands at midnight
        // of the chosen day.
        Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        // Field 7 is DAY_OF_WEEK, with Sunday as 1. Wednesday (4) gives 2 - 4 = -2, back to
        // Monday; Sunday gives -6, back to the Monday six days earlier.
        int dayOfWeek = instance.get(7);
        // Offset to Monday of this week (Sun→-6, others→2-dow)
        int mondayOffset = dayOfWeek != 1 ? 2 - dayOfWeek : -6;
        // Without week alignment the range starts six days ago
        if (this.useWeekStart) {
            weekStartOffset = mondayOffset;
        }
        // Preset 1, and any index other than 2, 3 or 4, leaves the calendar at today.
        if (presetIndex != 1) {
            // On a Wednesday with alignment, preset 3 goes back 2 days to Monday and preset 4 back
            // 9 days to last Monday; without alignment they go back 6 and 13 days.
            if (presetIndex == 2) {
                // Yesterday
                instance.add(5, -1);
            } else if (presetIndex == 3) {
                // Start of this week
                instance.add(5, weekStartOffset);
            } else if (presetIndex == 4) {
                // Start of last week
                instance.add(5, weekStartOffset - 7);
            }
        }
        // The fields are stored before updateStartMillisFromFields, because that method rebuilds
        // startTimeMillis from them; the start time is always 00:00:00.
        this.startYear = instance.get(1);
        this.startMonth = instance.get(2);
        this.startDay = instance.get(5);
        this.startHour = 0;
        this.startMinute = 0;
        this.startSecond = 0;
        updateStartMillisFromFields();
        refreshDateTexts();
    }

    /**
     * Builds a time from pickerYear/Month/Day and writes it to startTimeMillis
     * or endTimeMillis depending on which picker mode was active.
     */
    private void updateStartMillis() {
        Calendar instance = Calendar.getInstance();
        instance.set(1, this.pickerYear);
        instance.set(2, this.pickerMonth);
        instance.set(5, this.pickerDay);
        // Mode 1 writes startTimeMillis and mode 2 writes endTimeMillis; mode 0, before any picker
        // was shown, writes neither.
        if (this.pickerMode == 1) {
            // Editing start date — preserve existing time-of-day from startHour/startMinute/startSecond
            instance.set(10, this.startHour);
            instance.set(12, this.startMinute);
            instance.set(13, this.startSecond);
            this.startTimeMillis = instance.getTimeInMillis();
        } else if (this.pickerMode == 2) {
            // Editing end date — preserve existing time-of-day from endHour/endMinute/endSecond
            instance.set(10, this.endHour);
            instance.set(12, this.endMinute);
            instance.set(13, this.endSecond);
            this.endTimeMillis = instance.getTimeInMillis();
        }
    }

    /**
     * Builds startTimeMillis from the individual start date/time fields using the field values.
     */
    private void updateStartMillisFromFields() {
        // Rebuilt from scratch from the six start fields; field 11 is HOUR_OF_DAY, so startHour is
        // on a 24-hour clock.
        Calendar instance = Calendar.getInstance();
        instance.set(1, this.startYear);
        instance.set(2, this.startMonth);
        instance.set(5, this.startDay);
        instance.set(11, this.startHour);
        instance.set(12, this.startMinute);
        instance.set(13, this.startSecond);
        this.startTimeMillis = instance.getTimeInMillis();
    }

    /**
     * Applies a shortcut preset to both start and end date fields simultaneously.
     *
     * @param presetIndex 1=today (start 00:00:00, end 23:59:59),
     *                    2=yesterday, 3=this week, 4=last week.
     */
    private void applyPreset(int presetIndex) {
        // Start is computed before end, and both calls refresh the texts, so only the second
        // refresh shows the final pair; preset 2 gives yesterday 00:00:00 to yesterday 23:59:59.
        applyStartPreset(this.context, presetIndex);
        setEndPreset(this.context, presetIndex);
    }

    /**
     * Creates the date picker dialog for id 0, otherwise returns null.
     */
    public Dialog createDialog(int dialogId) {
        DatePickerDialog datePickerDialog;
        // Only id 0 yields a dialog. It uses the shared listener but does not set pickerMode, so
        // the mode left by the last showStartPicker or showEndPicker call stays in effect.
        switch (dialogId) {
            case 0:
                datePickerDialog = new DatePickerDialog(this.context, this.dateSetListener, this.pickerYear, this.pickerMonth, this.pickerDay);
                break;
            default:
                datePickerDialog = null;
                break;
        }
        return datePickerDialog;
    }

    /**
     * onStart, onResume, onPause and onStop all do nothing; all setup happens in the constructor.
     */
    @Override
    public void onStart() {
    }

    /**
     * Computes the end date of the range and stores it in endYear/Month/Day,
     * then updates endTimeMillis.
     * When useWeekStart is enabled, "this week" ends on Friday of this week;
     * otherwise the range ends today.
     */
    public void setEndPreset(Context context, int presetIndex) {
        // The end is set to 23:59:59 on the chosen day through HOUR_OF_DAY, MINUTE and SECOND.
        Calendar instance = Calendar.getInstance();
        instance.set(11, 23);
        instance.set(12, 59);
        instance.set(13, 59);
        // Sunday is 1. Wednesday (4) gives 6 - 4 = 2, forward to Friday; Sunday gives -2, back to
        // the Friday just past.
        int dayOfWeek = instance.get(7);
        // Compute week offset for "this week" (Sun→-2, others→6-dow)
        int weekEndOffset = -2;
        if (dayOfWeek != 1) {
            weekEndOffset = 6 - dayOfWeek;
        }
        // Without week alignment the range ends today
        if (!this.useWeekStart) {
            // With this 0, preset 4 ends exactly seven days ago, pairing with applyStartPreset's
            // start thirteen days ago.
            weekEndOffset = 0;
        }
        // Preset 1, and any index other than 2, 3 or 4, keeps today's date.
        if (presetIndex != 1) {
            if (presetIndex == 2) {
                // Yesterday
                instance.add(5, -1);
            } else if (presetIndex == 3) {
                // End of this week
                instance.add(5, weekEndOffset);
            } else if (presetIndex == 4) {
                // End of last week (one week before this week's end)
                weekEndOffset -= 7;
                // On a Wednesday with alignment this is 2 - 7 = -5, last Friday, which pairs with
                // last Monday from applyStartPreset.
                instance.add(5, weekEndOffset);
            }
        }
        // The fields are set before updateEndMillis, because that method rebuilds endTimeMillis
        // from them.
        this.endYear = instance.get(1);
        this.endMonth = instance.get(2);
        this.endDay = instance.get(5);
        this.endHour = 23;
        this.endMinute = 59;
        this.endSecond = 59;
        updateEndMillis();
        refreshDateTexts();
    }

    /**
     * Builds endTimeMillis from the individual end date/time fields using the field values.
     */
    private void updateEndMillis() {
        // Mirrors updateStartMillisFromFields for the end bound, using the 24-hour HOUR_OF_DAY
        // field.
        Calendar instance = Calendar.getInstance();
        instance.set(1, this.endYear);
        instance.set(2, this.endMonth);
        instance.set(5, this.endDay);
        instance.set(11, this.endHour);
        instance.set(12, this.endMinute);
        instance.set(13, this.endSecond);
        this.endTimeMillis = instance.getTimeInMillis();
    }

    @Override
    public void onResume() {
    }

    /**
     * Returns the root view of this tab.
     */
    @Override
    public View getRootView() {
        // Returns the single view inflated in the constructor.
        return this.rootView;
    }

    @Override
    public void onStop() {
    }

    /**
     * Returns the constant 0.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onPause() {
    }
}
