package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/*
 * The statistics tab's date range: kept in the default SharedPreferences, and handed to the
 * database as the selection, its arguments and the order of the records inside the range.
 */
public class PresetStore {
    private static final String KEY_RANGE_START = "statistic_range_start";
    private static final String KEY_RANGE_END = "statistic_range_end";
    // Record time column of the recordings table (DatabaseHelper).
    private static final String DATE_TIME = "date_time";

    public static void storeTimeRange(Context context, long startMillis, long endMillis) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(KEY_RANGE_START, startMillis)
                .putLong(KEY_RANGE_END, endMillis)
                .apply();
    }

    /** The selection: records whose time lies inside the stored range. */
    public static String loadTarget(Context context) {
        return DATE_TIME + " >= ? AND " + DATE_TIME + " <= ?";
    }

    /** The selection's arguments: the stored range's start and end. */
    public static String[] loadStringArray(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return new String[]{String.valueOf(prefs.getLong(KEY_RANGE_START, 0L)),
                String.valueOf(prefs.getLong(KEY_RANGE_END, 0L))};
    }

    /** The order of the records: oldest first. */
    public static String getSession() {
        return DATE_TIME + " ASC";
    }
}
