package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.Toast;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.ScheduleUpload;

import app.ui.ScheduleClickListener;
import app.ui.ScheduleModeClickListener;
import app.ui.ScheduleTypeClickListener;
import app.ui.ScheduleUploadClickListener;
import app.ui.UploadScheduleWednesdayClickListener;
import app.ui.UploadScheduleMondayClickListener;
import app.ui.UploadScheduleEndTimeClickListener;
import app.ui.UploadScheduleStartTimeClickListener;
import app.ui.ScheduleUploadOptionListener;
import app.ui.SunClickListener;

/**
 * Upload schedule (old UI and ConfigTab section4 row2): the days of the week and the hours in which
 * records are uploaded, stored under ScheduleUpload's keys (day 1 = Sunday … 7 = Saturday, as Calendar).
 */
public class UIConfigScheduleUploadActivity extends Activity {

    private Button startButton, endButton, initButton;
    private Button[] dayButtons = new Button[8];
    private Context context;
    private SharedPreferences prefs;
    private boolean editingStart = true;

    private static final int[] DAY_ON = { 0, R.drawable.icon_sun_on, R.drawable.icon_mon_on, R.drawable.icon_tue_on,
            R.drawable.icon_wed_on, R.drawable.icon_thu_on, R.drawable.icon_fri_on, R.drawable.icon_sat_on };
    private static final int[] DAY_OFF = { 0, R.drawable.icon_sun, R.drawable.icon_mon, R.drawable.icon_tue,
            R.drawable.icon_wed, R.drawable.icon_thu, R.drawable.icon_fri, R.drawable.icon_sat };
    private static final int[] DAY_NAME = { 0, R.string.sun, R.string.mon, R.string.tue, R.string.wed,
            R.string.thu, R.string.fri, R.string.sat };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_schedule_upload);
        this.context = this;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);

        dayButtons[1] = (Button) findViewById(R.id.sun);
        dayButtons[1].setOnClickListener(new SunClickListener(this));
        dayButtons[2] = (Button) findViewById(R.id.mon);
        dayButtons[2].setOnClickListener(new UploadScheduleMondayClickListener(this));
        dayButtons[3] = (Button) findViewById(R.id.tue);
        dayButtons[3].setOnClickListener(new ScheduleUploadOptionListener(this));
        dayButtons[4] = (Button) findViewById(R.id.wed);
        dayButtons[4].setOnClickListener(new UploadScheduleWednesdayClickListener(this));
        dayButtons[5] = (Button) findViewById(R.id.thu);
        dayButtons[5].setOnClickListener(new ScheduleModeClickListener(this));
        dayButtons[6] = (Button) findViewById(R.id.fri);
        dayButtons[6].setOnClickListener(new ScheduleTypeClickListener(this));
        dayButtons[7] = (Button) findViewById(R.id.sat);
        dayButtons[7].setOnClickListener(new ScheduleClickListener(this));

        startButton = (Button) findViewById(R.id.start);
        startButton.setOnClickListener(new UploadScheduleStartTimeClickListener(this));
        endButton = (Button) findViewById(R.id.end);
        endButton.setOnClickListener(new UploadScheduleEndTimeClickListener(this));
        initButton = (Button) findViewById(R.id.init);
        initButton.setOnClickListener(new ScheduleUploadClickListener(this));

        refreshView();
    }

    private boolean isDayEnabled(int day) {
        return prefs.getBoolean(ScheduleUpload.KEY_DAY_PREFIX + day, true);
    }

    private void updateDay(int day) {
        boolean setOn = !isDayEnabled(day);
        prefs.edit().putBoolean(ScheduleUpload.KEY_DAY_PREFIX + day, setOn)
                .putBoolean(ScheduleUpload.KEY_ENABLED, true).commit();
        ConfigManager.applyConfig(this);
        dayButtons[day].setBackgroundResource(setOn ? DAY_ON[day] : DAY_OFF[day]);
        Toast.makeText(context, getResources().getString(DAY_NAME[day]) + " "
                + getResources().getString(R.string.schedule_upload) + " "
                + getResources().getString(setOn ? R.string.on : R.string.off), Toast.LENGTH_SHORT).show();
    }

    private void resetSchedule() {
        SharedPreferences.Editor editor = prefs.edit();
        for (int day = 1; day <= 7; day++) {
            editor.putBoolean(ScheduleUpload.KEY_DAY_PREFIX + day, true);
        }
        editor.putInt(ScheduleUpload.KEY_START_MINUTES, 0).putInt(ScheduleUpload.KEY_END_MINUTES, 0).commit();
        ConfigManager.applyConfig(this);
        refreshView();
        Toast.makeText(context, getResources().getString(R.string.init_info), Toast.LENGTH_LONG).show();
    }

    private void showTimePicker(boolean start) {
        editingStart = start;
        int minutes = prefs.getInt(start ? ScheduleUpload.KEY_START_MINUTES : ScheduleUpload.KEY_END_MINUTES, 0);
        new TimePickerDialog(context, timeSetListener, minutes / 60, minutes % 60, true).show();
    }

    private final TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            prefs.edit().putInt(editingStart ? ScheduleUpload.KEY_START_MINUTES : ScheduleUpload.KEY_END_MINUTES,
                    hourOfDay * 60 + minute).putBoolean(ScheduleUpload.KEY_ENABLED, true).commit();
            ConfigManager.applyConfig(context);
            refreshView();
            showCallDateInfo();
        }
    };

    private String formatTime(int minutes) {
        return padZero(minutes / 60) + ":" + padZero(minutes % 60);
    }

    private String padZero(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private void showCallDateInfo() {
        String msg = getResources().getString(R.string.calldate_info1_upload) + " "
                + formatTime(prefs.getInt(ScheduleUpload.KEY_START_MINUTES, 0))
                + getResources().getString(R.string.calldate_info2_upload) + " "
                + formatTime(prefs.getInt(ScheduleUpload.KEY_END_MINUTES, 0))
                + getResources().getString(R.string.calldate_info3_upload);
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    private void refreshView() {
        for (int day = 1; day <= 7; day++) {
            dayButtons[day].setBackgroundResource(isDayEnabled(day) ? DAY_ON[day] : DAY_OFF[day]);
        }
        startButton.setText(formatTime(prefs.getInt(ScheduleUpload.KEY_START_MINUTES, 0)));
        endButton.setText(formatTime(prefs.getInt(ScheduleUpload.KEY_END_MINUTES, 0)));
    }

    public static void updateDayStatic(UIConfigScheduleUploadActivity that, int day) {
        that.updateDay(day);
    }

    public static void showTimePickerStatic(UIConfigScheduleUploadActivity that, boolean start) {
        that.showTimePicker(start);
    }

    public static void resetScheduleStatic(UIConfigScheduleUploadActivity that) {
        that.resetSchedule();
    }
}
