package com.zenvadex.smartlogplus.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app PIN and its rules, kept in the app's default SharedPreferences.
 *
 * Mode (also written as "stored index"): what UIPasswordActivity does with the next entry:
 * 0 check the PIN, 1 set a new PIN, 3 check the PIN before the settings.
 * Function types a PIN can guard: 1 playing, 2 searching, 3 deleting, 4 launching the app.
 * Expiry ("password type" 3, 6 or 12): months after which a PIN change is asked for.
 */
public class Password {
    public static final int TYPE_PLAYING = 1;
    public static final int TYPE_SEARCHING = 2;
    public static final int TYPE_DELETING = 3;
    public static final int TYPE_LAUNCHING = 4;
    /** How many earlier PINs a new PIN must differ from. */
    public static final int HISTORY_SIZE = 3;

    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PASSWORD_TIME = "password_time";
    private static final String KEY_HISTORY = "password_history";
    private static final String KEY_MODE = "password_mode";
    private static final String KEY_EXPIRY = "password_expiry_months";
    private static final String KEY_UNLOCKED = "password_unlocked";
    private static final String KEY_IN_PROGRESS = "password_input_in_progress";
    private static final String KEY_FLAG_PREFIX = "password_for_";
    private static final long MILLIS_PER_MONTH = 30L * 24 * 60 * 60 * 1000;

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---- the PIN ------------------------------------------------------------------------

    public static String getPassword(Context context) {
        return prefs(context).getString(KEY_PASSWORD, "");
    }

    public static String getPasswordValue(Context context) {
        return getPassword(context);
    }

    public static void setPassword(Context context, String password) {
        prefs(context).edit().putString(KEY_PASSWORD, password)
                .putLong(KEY_PASSWORD_TIME, System.currentTimeMillis()).commit();
    }

    /** A PIN is set. */
    public static boolean isPasswordSet(Context context) {
        return getPassword(context).length() > 0;
    }

    // ---- history --------------------------------------------------------------------------

    private static List<String> history(Context context) {
        String stored = prefs(context).getString(KEY_HISTORY, "");
        List<String> list = new ArrayList<String>();
        if (stored.length() > 0) list.addAll(Arrays.asList(stored.split("\n")));
        return list;
    }

    public static void addToHistory(Context context, String password) {
        List<String> list = history(context);
        list.remove(password);
        list.add(0, password);
        while (list.size() > HISTORY_SIZE) list.remove(list.size() - 1);
        StringBuilder sb = new StringBuilder();
        for (String p : list) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(p);
        }
        prefs(context).edit().putString(KEY_HISTORY, sb.toString()).commit();
    }

    public static boolean isInHistory(Context context, String password) {
        return history(context).contains(password);
    }

    // ---- expiry ---------------------------------------------------------------------------

    /** Sets the expiry period in months (3, 6 or 12). */
    public static void setPasswordType(Context context, int months) {
        prefs(context).edit().putInt(KEY_EXPIRY, months).commit();
    }

    /** The expiry period in months as text; "0" when none is chosen. */
    public static String getExpiryDays(Context context) {
        return String.valueOf(prefs(context).getInt(KEY_EXPIRY, 0));
    }

    /** The PIN is older than the chosen expiry period. */
    public static boolean isChangeRequired(Context context) {
        int months = prefs(context).getInt(KEY_EXPIRY, 0);
        long since = prefs(context).getLong(KEY_PASSWORD_TIME, 0);
        if (months <= 0 || since <= 0 || !isPasswordSet(context)) return false;
        return System.currentTimeMillis() - since >= months * MILLIS_PER_MONTH;
    }

    // ---- mode -----------------------------------------------------------------------------

    public static int getMode(Context context) {
        return prefs(context).getInt(KEY_MODE, 0);
    }

    public static void setMode(Context context, int mode) {
        prefs(context).edit().putInt(KEY_MODE, mode).commit();
    }

    public static void setStoredIndex(Context context, int mode) {
        setMode(context, mode);
    }

    /** ConfigTab reads the mode under this name (3: the settings PIN was just checked). */
    public static int getPasswordType(Context context) {
        return getMode(context);
    }

    public static void setUnlocked(Context context, boolean unlocked) {
        prefs(context).edit().putBoolean(KEY_UNLOCKED, unlocked).commit();
    }

    /** The PIN was just entered on the PIN screen (UIMainActivity refreshes its page on resume). */
    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean(KEY_UNLOCKED, false);
    }

    /** The PIN screen was opened and has not been completed. */
    public static void setInputInProgress(Context context, boolean inProgress) {
        prefs(context).edit().putBoolean(KEY_IN_PROGRESS, inProgress).commit();
    }

    public static boolean isPending(Context context) {
        return prefs(context).getBoolean(KEY_IN_PROGRESS, false);
    }

    public static void setPending(Context context, boolean pending) {
        setInputInProgress(context, pending);
    }

    // ---- which functions ask for the PIN ------------------------------------------------------

    /** The preference key of the flag for function type {@code index}. */
    public static String getKeyByIndex(int index) {
        return KEY_FLAG_PREFIX + index;
    }

    public static void setPasswordFlagFor(Context context, int type, boolean on) {
        prefs(context).edit().putBoolean(getKeyByIndex(type), on).commit();
    }

    public static boolean isPasswordSetFor(Context context, int type) {
        return prefs(context).getBoolean(getKeyByIndex(type), false);
    }

    /** The function asks for the PIN: its flag is on and a PIN is set. */
    public static boolean isProtected(Context context, int type) {
        return isPasswordSet(context) && isPasswordSetFor(context, type);
    }

    public static boolean isLocked(Context context, int type) {
        return isProtected(context, type);
    }
}
