package com.zenvadex.smartlogplus.config;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Remembers notices the user chose not to see again, in the app's default SharedPreferences.
 */
public class NoticeManager {
    private static final String KEY_PREFIX = "notice_hidden_";

    public static void add(Context context, String notice, boolean hidden) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(KEY_PREFIX + notice, hidden).commit();
    }

    public static boolean isHidden(Context context, String notice) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_PREFIX + notice, false);
    }
}
