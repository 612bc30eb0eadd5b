package com.zenvadex.smartlogplus.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * The app's debug-log files (the directory app.ui.Logger writes its log file in) and the log settings:
 * how many days log files are kept (0: no limit), debug logging on/off, and the group chosen
 * in the group picker. Settings are kept in the app's default SharedPreferences.
 */
public class Log {
    private static final String KEY_RETENTION_DAYS = "log_retention_days";
    private static final String KEY_DEBUG = "log_debug";
    private static final String KEY_GROUP = "log_group";
    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static File[] logFiles(Context context) {
        File[] files = logDir().listFiles();
        return files != null ? files : new File[0];
    }

    private static File logDir() {
        return app.ui.Logger.getLogFile().getParentFile();
    }

    /** Creates the log directory and deletes log files older than the kept days. */
    public static void init(Context context) {
        logDir().mkdirs();
        int days = Integer.parseInt(getLogRetentionDays(context));
        if (days <= 0) return;
        long limit = System.currentTimeMillis() - days * MILLIS_PER_DAY;
        for (File file : logFiles(context)) {
            if (file.isFile() && file.lastModified() < limit) file.delete();
        }
    }

    public static void enableDebug(Context context) {
        prefs(context).edit().putBoolean(KEY_DEBUG, true).commit();
        app.ui.Logger.setEnabled(true);
    }

    /** The newest log file, or null when there is none. */
    public static File getLogFile(Context context) {
        File newest = null;
        for (File file : logFiles(context)) {
            if (file.isFile() && (newest == null || file.lastModified() > newest.lastModified())) newest = file;
        }
        return newest;
    }

    public static void clearLogs(Context context) {
        for (File file : logFiles(context)) {
            if (file.isFile()) file.delete();
        }
    }

    public static String getLogRetentionDays(Context context) {
        return prefs(context).getString(KEY_RETENTION_DAYS, "0");
    }

    public static void save(Context context, String days) {
        prefs(context).edit().putString(KEY_RETENTION_DAYS, days).commit();
    }

    public static void write(Context context, String days) {
        save(context, days);
    }

    /** The chosen group (1-based). */
    public static String getGroup(Context context) {
        return prefs(context).getString(KEY_GROUP, "1");
    }

    public static void saveSelection(Context context, String group) {
        prefs(context).edit().putString(KEY_GROUP, group).commit();
    }
}
