package com.zenvadex.smartlogplus.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Recording schedule (UIConfigScheduleRecordActivity): the days of the week (1 Sunday .. 7 Saturday)
 * and the start and end time, kept in the app's default SharedPreferences. Times read back as text.
 */
public class ScheduleRecord {
    private static final String KEY_DAY_PREFIX = "schedule_record_day_";
    private static final String KEY_START_HOUR = "schedule_record_start_hour";
    private static final String KEY_START_MINUTE = "schedule_record_start_minute";
    private static final String KEY_END_HOUR = "schedule_record_end_hour";
    private static final String KEY_END_MINUTE = "schedule_record_end_minute";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    private static String getInt(Context context, String key) {
        return String.valueOf(prefs(context).getInt(key, 0));
    }

    public static boolean isDayEnabled(Context context, int day) {
        return prefs(context).getBoolean(KEY_DAY_PREFIX + day, true);
    }

    public static void setDayEnabled(Context context, int day, boolean on) {
        prefs(context).edit().putBoolean(KEY_DAY_PREFIX + day, on).commit();
    }

    public static String getStartHour(Context context) { return getInt(context, KEY_START_HOUR); }
    public static String getStartMinute(Context context) { return getInt(context, KEY_START_MINUTE); }
    public static String getEndHour(Context context) { return getInt(context, KEY_END_HOUR); }
    public static String getEndMinute(Context context) { return getInt(context, KEY_END_MINUTE); }
    public static void setStartHour(Context context, int hour) { putInt(context, KEY_START_HOUR, hour); }
    public static void setStartMinute(Context context, int minute) { putInt(context, KEY_START_MINUTE, minute); }
    public static void setEndHour(Context context, int hour) { putInt(context, KEY_END_HOUR, hour); }
    public static void setEndMinute(Context context, int minute) { putInt(context, KEY_END_MINUTE, minute); }
}
