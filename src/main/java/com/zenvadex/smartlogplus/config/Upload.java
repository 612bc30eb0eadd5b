package com.zenvadex.smartlogplus.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Upload settings (ConfigTab section 4), kept in the app's default SharedPreferences.
 *
 * Automatic upload on/off; the networks it may use (Wi-Fi, mobile data; at least one); and
 * whether a recording must be uploaded before it counts as sent.
 */
public class Upload {
    private static final String KEY_AUTO = "upload_auto";
    private static final String KEY_WIFI = "upload_over_wifi";
    private static final String KEY_MOBILE = "upload_over_mobile";
    private static final String KEY_REQUIRED = "upload_required";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static void put(Context context, String key, boolean on) {
        prefs(context).edit().putBoolean(key, on).commit();
    }

    /** Automatic upload on/off. */
    public static void setAutoUpload(Context context, boolean on) { put(context, KEY_AUTO, on); }
    /** Recordings are to be uploaded (automatic upload is on). */
    public static boolean isUploadRequired(Context context) { return prefs(context).getBoolean(KEY_AUTO, false); }

    /** First network option: Wi-Fi. */
    public static void setUploadStarted(Context context, boolean on) { put(context, KEY_WIFI, on); }
    public static boolean isFirstUploadOptionOn(Context context) { return prefs(context).getBoolean(KEY_WIFI, true); }
    /** Upload goes over Wi-Fi: without mobile data it has to wait for Wi-Fi. */
    public static boolean isMobileUpload(Context context) { return isFirstUploadOptionOn(context); }

    /** Second network option: mobile data. */
    public static void setMobileUpload(Context context, boolean on) { put(context, KEY_MOBILE, on); }
    public static boolean isSecondUploadOptionOn(Context context) { return prefs(context).getBoolean(KEY_MOBILE, false); }
    /** Upload may use mobile data. */
    public static boolean isAutoUpload(Context context) { return isSecondUploadOptionOn(context); }

    public static void setUploadRequired(Context context, boolean on) { put(context, KEY_REQUIRED, on); }
    public static boolean isUploadAllowed(Context context) { return prefs(context).getBoolean(KEY_REQUIRED, false); }
}
