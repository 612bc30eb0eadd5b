package app.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;

import java.util.Arrays;
import java.util.Calendar;

public class StatisticsView implements ViewLifecycleContract {

	private Context context;
	private Object host;
	private final Navigator navigator;
	private final CallInfoScreen viewHost;
	public View rootView;
	
	private ImageView presetTodayButton, presetYesterdayButton, presetThisWeekButton, presetWeekAgoButton;
	private TextView startDateText, endDateText;
	private ImageView startDateButton, endDateButton;
	private final int PRESET_TODAY = 0, PRESET_YESTERDAY = 1, PRESET_WEEK_AGO = 2;
	private static final int PRESET_NONE = 0;
	private int dateMode = PRESET_NONE;
	private long startMillis = 0;
	private long endMillis = 0;
	
	private DatePickerDialog.OnDateSetListener dateSetListener;
	private final int MODE_START = 1, MODE_END = 2, MODE_WEEK = 3, MODE_MONTH = 4;
	
	private int pickerYear, pickerMonth, pickerDay;
	private int startYear = 0, startMonth = 0, startDay = 0, startHour = 0, startMinute = 0, startSecond = 0;
	private int endYear = 0, endMonth = 0, endDay = 0, endHour = 0, endMinute = 0, endSecond = 0;
	private TextView noticeText;
	private View.OnClickListener presetClickListener;
	private TextView micrecCountText, micrecSizeText, micrecTimeText;
	private TextView incallCountText, incallSizeText, incallTimeText;
	private TextView outcallCountText, outcallSizeText, outcallTimeText;
	private TextView uploadCountText, uploadSizeText, uploadTimeText;
	public DatabaseHelper database = null;
	public String userId;
	public String[] accountIds;
	public String token;
	public Logger logger = Logger.getInstance();
	public Boolean mondayFirst = false;

	public StatisticsView(Context context, Object host, Navigator navigator, CallInfoScreen viewHost) {
		this.context = context;
		this.host = host;
		this.navigator = navigator;
		this.viewHost = viewHost;

		dateSetListener = new RangeDatePickedListener(this);
		presetClickListener = new StatPresetClickListener(this);

		rootView = LayoutInflater.from(context).inflate(R.layout.ui02_view_tab4_statistic, null);
		viewHost.setPendingView(rootView);
		viewHost.setController(this);

		presetTodayButton = (ImageView) rootView.findViewById(R.id.ui02_mainview4_statistic_preset_today_base);
		presetTodayButton.setOnClickListener(presetClickListener);

		presetYesterdayButton = (ImageView) rootView.findViewById(R.id.ui02_mainview4_statistic_preset_yesterday_base);
		presetYesterdayButton.setOnClickListener(presetClickListener);

		presetThisWeekButton = (ImageView) rootView.findViewById(R.id.ui02_mainview4_statistic_preset_thisweek_base);
		presetThisWeekButton.setOnClickListener(presetClickListener);

		presetWeekAgoButton = (ImageView) rootView.findViewById(R.id.ui02_mainview4_statistic_preset_weekago_base);
		presetWeekAgoButton.setOnClickListener(presetClickListener);

		startDateText = (TextView) rootView.findViewById(R.id.text_startdate);
		startDateText.setOnClickListener(new StatsStartDateClickListener(this));

		endDateText = (TextView) rootView.findViewById(R.id.text_enddate);
		endDateText.setOnClickListener(new StatsEndDateClickListener(this));

		startDateButton = (ImageView) rootView.findViewById(R.id.calldate_start_btn);
		startDateButton.setOnClickListener(new StatsStartDateClickListener(this));

		endDateButton = (ImageView) rootView.findViewById(R.id.calldate_end_btn);
		endDateButton.setOnClickListener(new PrimaryClickListener(this));

		Calendar calendar = Calendar.getInstance();
		pickerYear = calendar.get(Calendar.YEAR);
		pickerMonth = calendar.get(Calendar.MONTH);
		pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

		startDateText.setText("");
		endDateText.setText("");

		noticeText = (TextView) ((Activity) context).findViewById(R.id.main_notice_scroll_panel);

		micrecCountText = (TextView) rootView.findViewById(R.id.ui02_mainview4_statistic_micrec_count);
		micrecSizeText = (TextView) rootView.findViewById(R.id.ui02_mainview4_statistic_micrec_size);
		micrecTimeText = (TextView) rootView.findViewById(R.id.ui02_mainview4_statistic_micrec_time);

		incallCountText = (TextView) rootView.findViewById(R.id.ui02_mainview4_statistic_incall_count);
		incallSizeText = (TextView) rootView.findViewById(R.id.ui02_mainview4_statistic_incall_size);
		incallTimeText = (TextView) rootView.findViewById(R.id.ui02_mainview4_statistic_incall_time);

		outcallCountText = (TextView) rootView.findViewById(R.id.ui02_mainview4_statistic_outcall_count);
		outcallSizeText = (TextView) rootView.findViewById(R.id.ui02_mainview4_statistic_outcall_size);
		outcallTimeText = (TextView) rootView.findViewById(R.id.ui02_mainview4_statistic_outcall_time);

		uploadCountText = (TextView) rootView.findViewById(R.id.ui02_mainview4_statistic_upload_count);
		uploadSizeText = (TextView) rootView.findViewById(R.id.ui02_mainview4_statistic_upload_size);
		uploadTimeText = (TextView) rootView.findViewById(R.id.ui02_mainview4_statistic_upload_time);

		applyPreset(MODE_START);
		
		navigator.setPageCount(1);
	}

	@Override
	public int getLayoutId() {
		return 4;
	}

	@Override
	public void onStart() {
		if (noticeText != null) {
			noticeText.setText(context.getString(R.string.ui02_notice_message_statistic));
		}
		viewHost.setPendingView(rootView);
		viewHost.setController(this);
		viewHost.clearAllViews();
		this.onResume();
		navigator.setMode(1);
	}

	@Override
	public void onResume() {
		navigator.setMode(1060);
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public View getRootView() {
		return rootView;
	}

	
	private void showStartPicker() {
		dateMode = MODE_START;

		DatePickerDialog dialog = new DatePickerDialog(context, dateSetListener, pickerYear, pickerMonth, pickerDay);
		dialog.show();
	}

	private void showEndPicker() {
		dateMode = MODE_END;

		DatePickerDialog dialog = new DatePickerDialog(context, dateSetListener, pickerYear, pickerMonth, pickerDay);
		dialog.show();
	}

	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case 0:
			dialog = new DatePickerDialog(context, dateSetListener, pickerYear, pickerMonth, pickerDay);
			break;
		}
		return dialog;
	}

	private void applyPreset(int mode) {
		setStartPreset(context, mode);

		setEndPreset(context, mode);
	}

	// Static accessors used by the listener classes of this view.
	public static int setPickerMonth(StatisticsView view, int month) {
		view.pickerMonth = month;
		return month;
	}

	public static void openStartPicker(StatisticsView view) {
		view.showStartPicker();
	}

	public static int setStartYear(StatisticsView view, int year) {
		view.startYear = year;
		return year;
	}

	public static void updateLabels(StatisticsView view) {
		view.refreshLabels();
	}

	public static int setStartMonth(StatisticsView view, int month) {
		view.startMonth = month;
		return month;
	}

	public static int setPickerYear(StatisticsView view, int year) {
		view.pickerYear = year;
		return year;
	}

	public static int setPickerDay(StatisticsView view, int day) {
		view.pickerDay = day;
		return day;
	}

	public static void openEndPicker(StatisticsView view) {
		view.showEndPicker();
	}

	public static int getDateMode(StatisticsView view) {
		return view.dateMode;
	}

	public static int setEndMonth(StatisticsView view, int month) {
		view.endMonth = month;
		return month;
	}

	public static Navigator getNavigator(StatisticsView view) {
		return view.navigator;
	}

	public static void recalculateEndMillis(StatisticsView view) {
		view.updateEndMillis();
	}

	public static int setEndYear(StatisticsView view, int year) {
		view.endYear = year;
		return year;
	}

	public static void recalculateStartMillis(StatisticsView view) {
		view.applyStartDate();
	}

	public static int setEndDay(StatisticsView view, int day) {
		view.endDay = day;
		return day;
	}

	public static int setStartDay(StatisticsView view, int day) {
		view.startDay = day;
		return day;
	}

	private void loadStatistics() {
		Cursor cursor = null;
		try {

			logger.log(NoticeURLCheck.decode(""));

			cursor = queryStatistics(context);
			if (cursor != null) {
				cursor.moveToFirst();
				long micreCount = 0, micreSpan = 0, micreBlock = 0;
				long incallCount = 0, incallSpan = 0, incallBlock = 0;
				long outcallCount = 0, outcallSpan = 0, outcallBlock = 0;
				long upCount = 0, upSpan = 0, upBlock = 0;
				micreCount = cursor.getLong(cursor.getColumnIndex(TextPattern.decode("")));
				micreSpan = cursor.getLong(cursor.getColumnIndex(NoticeURLCheck.decode("")));
				micreBlock = cursor.getLong(cursor.getColumnIndex(TextPattern.decode("")));
				incallCount = cursor.getLong(cursor.getColumnIndex(NoticeURLCheck.decode("")));
				incallSpan = cursor.getLong(cursor.getColumnIndex(TextPattern.decode("")));
				incallBlock = cursor.getLong(cursor.getColumnIndex(NoticeURLCheck.decode("")));
				outcallCount = cursor.getLong(cursor.getColumnIndex(TextPattern.decode("")));
				outcallSpan = cursor.getLong(cursor.getColumnIndex(NoticeURLCheck.decode("")));
				outcallBlock = cursor.getLong(cursor.getColumnIndex(TextPattern.decode("")));
				upCount = cursor.getLong(cursor.getColumnIndex(NoticeURLCheck.decode("")));
				upSpan = cursor.getLong(cursor.getColumnIndex(TextPattern.decode("")));
				upBlock = cursor.getLong(cursor.getColumnIndex(NoticeURLCheck.decode("")));
				
				logger.log(TextPattern.decode("") + micreCount);
				logger.log(NoticeURLCheck.decode("") + micreSpan);
				logger.log(TextPattern.decode("") + micreBlock);

				logger.log(NoticeURLCheck.decode("") + incallCount);
				logger.log(TextPattern.decode("") + incallSpan);
				logger.log(NoticeURLCheck.decode("") + incallBlock);

				logger.log(TextPattern.decode("") + outcallCount);
				logger.log(NoticeURLCheck.decode("") + outcallSpan);
				logger.log(TextPattern.decode("") + outcallBlock);
				
				logger.log(NoticeURLCheck.decode("") + upCount);
				logger.log(TextPattern.decode("") + upSpan);
				logger.log(NoticeURLCheck.decode("") + upBlock);


				micrecCountText.setText(Long.toString(micreCount) + context.getResources().getString(R.string.statistic_count_ea));
				micrecTimeText.setText(TimeFormatUtil.formatMinutes(Long.toString(micreSpan)) + context.getResources().getString(R.string.statistic_time_ea) + TextPattern.decode("") + NumberFormatter.formatCount(Long.toString(micreBlock)));

				incallCountText.setText(Long.toString(incallCount) + context.getResources().getString(R.string.statistic_count_ea));
				incallTimeText.setText(TimeFormatUtil.formatMinutes(Long.toString(incallSpan)) + context.getResources().getString(R.string.statistic_time_ea) + NoticeURLCheck.decode("") + NumberFormatter.formatCount(Long.toString(incallBlock)));

				outcallCountText.setText(Long.toString(outcallCount) + context.getResources().getString(R.string.statistic_count_ea));
				outcallTimeText.setText(TimeFormatUtil.formatMinutes(Long.toString(outcallSpan)) + context.getResources().getString(R.string.statistic_time_ea) + TextPattern.decode("") + NumberFormatter.formatCount(Long.toString(outcallBlock)));

				uploadCountText.setText(Long.toString(upCount) + context.getResources().getString(R.string.statistic_count_ea));
				uploadTimeText.setText(TimeFormatUtil.formatMinutes(Long.toString(upSpan)) + context.getResources().getString(R.string.statistic_time_ea) + NoticeURLCheck.decode("") + NumberFormatter.formatCount(Long.toString(upBlock)));
			}
		} catch (Exception e) {
			logger.log(TextPattern.decode("") + Arrays.toString(e.getStackTrace()));
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	
	private boolean isRangeValid() {
		boolean valid = true;
		if (startMillis != 0 || endMillis != 0) {
			long diff = endMillis - startMillis;
			if (diff < 0) {
				valid = false;
			} else if (diff > 86400000L * 120) {
				Toast.makeText(context, context.getResources().getString(R.string.valid_statistic_limit), Toast.LENGTH_LONG).show();
				valid = false;
			}
		}
		return valid;
	}
	
	
	
	private Cursor queryStatistics(Context context) {
		if (database == null) {
			logger.log(TextPattern.decode(""));

			database = new DatabaseHelper(context);
		}
		userId = PresetStore.loadTarget(context);
		accountIds = PresetStore.loadStringArray(context);
		token = PresetStore.getSession();
		return database.queryWithArgs(userId, accountIds, token);
	}
	

	
	
	private void applyPickedDate() {
		Calendar calendar = Calendar.getInstance();

		calendar.set(Calendar.YEAR, pickerYear);
		calendar.set(Calendar.MONTH, pickerMonth);
		calendar.set(Calendar.DAY_OF_MONTH, pickerDay);

		if (dateMode == MODE_START) {
			calendar.set(Calendar.HOUR, startHour);
			calendar.set(Calendar.MINUTE, startMinute);
			calendar.set(Calendar.SECOND, startSecond);
			startMillis = calendar.getTimeInMillis();
		} else if (dateMode == MODE_END) {
			calendar.set(Calendar.HOUR, endHour);
			calendar.set(Calendar.MINUTE, endMinute);
			calendar.set(Calendar.SECOND, endSecond);
			endMillis = calendar.getTimeInMillis();
		}
	}

	private void applyStartDate() {
		Calendar calendar = Calendar.getInstance();

		calendar.set(Calendar.YEAR, startYear);
		calendar.set(Calendar.MONTH, startMonth);
		calendar.set(Calendar.DAY_OF_MONTH, startDay);
		calendar.set(Calendar.HOUR_OF_DAY, startHour);
		calendar.set(Calendar.MINUTE, startMinute);
		calendar.set(Calendar.SECOND, startSecond);
		startMillis = calendar.getTimeInMillis();
	}

	public void setStartPreset(Context context, int option) {

		Calendar calendar = Calendar.getInstance();
		
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		        
		int weekday = calendar.get(Calendar.DAY_OF_WEEK);
		int sundayStart = -6, mondayStart = -6;
		int currentStart = sundayStart;

		// Offset to Monday of the current week; used only when the week starts on Monday
		if (weekday != Calendar.SUNDAY) {
			mondayStart = 2 - weekday;
		}
		if (mondayFirst) {
			currentStart = mondayStart;
		} 

		if (option == 1) {

		} else if (option == 2) {
			calendar.add(Calendar.DAY_OF_MONTH, -1);
		} else if (option == 3) {
			calendar.add(Calendar.DAY_OF_MONTH, currentStart);
		} else if (option == 4) {
			calendar.add(Calendar.DAY_OF_MONTH, currentStart - 7);
		}
		
		startYear = calendar.get(Calendar.YEAR);
		startMonth = calendar.get(Calendar.MONTH);
		startDay = calendar.get(Calendar.DAY_OF_MONTH);
		startHour = 0;
		startMinute = 0;
		startSecond = 0;

		applyStartDate();

		refreshLabels();
	}

	public void setEndPreset(Context context, int option) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		int weekday = calendar.get(Calendar.DAY_OF_WEEK);
		// Offset to Friday of the current week when the week starts on Monday, else today
		int currentEnd = -2;
		if (weekday != Calendar.SUNDAY) {
			currentEnd = 6 - weekday;
		}
		if (!mondayFirst) {
			currentEnd = 0;
		}
		if (option == MODE_START) {

		} else if (option == MODE_END) {
			calendar.add(Calendar.DAY_OF_MONTH, -1);
		} else if (option == MODE_WEEK) {
			calendar.add(Calendar.DAY_OF_MONTH, currentEnd);
		} else if (option == MODE_MONTH) {
			calendar.add(Calendar.DAY_OF_MONTH, currentEnd - 7);
		}
		endYear = calendar.get(Calendar.YEAR);
		endMonth = calendar.get(Calendar.MONTH);
		endDay = calendar.get(Calendar.DAY_OF_MONTH);
		endHour = 23;
		endMinute = 59;
		endSecond = 59;
		updateEndMillis();
		refreshLabels();
	}

	private void refreshLabels() {
		String startDateStr = String.format(NoticeURLCheck.decode(""), startYear, startMonth + 1, startDay);
		startDateText.setText(startDateStr);
		String endDateStr = String.format(TextPattern.decode(""), endYear, endMonth + 1, endDay);
		endDateText.setText(endDateStr);
		saveRange();
		loadStatistics();
	}

	private void saveRange() {
		if (isRangeValid()) {
			PresetStore.storeTimeRange(context, startMillis, endMillis);
		}
	}

	private void updateEndMillis() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, endYear);
		calendar.set(Calendar.MONTH, endMonth);
		calendar.set(Calendar.DAY_OF_MONTH, endDay);
		calendar.set(Calendar.HOUR_OF_DAY, endHour);
		calendar.set(Calendar.MINUTE, endMinute);
		calendar.set(Calendar.SECOND, endSecond);
		endMillis = calendar.getTimeInMillis();
	}

	public void selectToday() {
		logger.log(NoticeURLCheck.decode(""));
		applyPreset(MODE_START);
		navigator.setPageCount(1);

	}

	public void selectYesterday() {
		logger.log(NoticeURLCheck.decode(""));
		applyPreset(2);
		navigator.setPageCount(3);

	}

	public void selectThisWeek() {

		logger.log(TextPattern.decode(""));
		applyPreset(3);
		navigator.setPageCount(5);
	
	}

	public void selectWeekAgo() {

		logger.log(TextPattern.decode(""));
		applyPreset(4);
		navigator.setPageCount(7);

	}

}
