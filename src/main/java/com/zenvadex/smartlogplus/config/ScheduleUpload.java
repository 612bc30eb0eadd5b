package com.zenvadex.smartlogplus.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

/**
 * Upload schedule, kept in the app's default SharedPreferences: when it is on, uploads run only on
 * the chosen days of the week (1 Sunday .. 7 Saturday) between the start and the end time
 * (equal times: the whole day; end before start: over midnight). The schedule screen writes the keys.
 */
public class ScheduleUpload {
    public static final String KEY_ENABLED = "schedule_upload_enabled";
    public static final String KEY_DAY_PREFIX = "schedule_upload_day_";
    public static final String KEY_START_MINUTES = "schedule_upload_start_minutes";
    public static final String KEY_END_MINUTES = "schedule_upload_end_minutes";

    /** An upload may run now. */
    public static boolean isScheduled(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (!prefs.getBoolean(KEY_ENABLED, false)) return true;
        Calendar now = Calendar.getInstance();
        if (!prefs.getBoolean(KEY_DAY_PREFIX + now.get(Calendar.DAY_OF_WEEK), true)) return false;
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = prefs.getInt(KEY_START_MINUTES, 0);
        int end = prefs.getInt(KEY_END_MINUTES, 0);
        if (start == end) return true;
        if (start < end) return minutes >= start && minutes < end;
        return minutes >= start || minutes < end;
    }
}
