package com.zenvadex.smartlogplus.config;

import android.content.Context;
import android.media.AudioManager;
import android.preference.PreferenceManager;

/**
 * Recorder settings read by the advanced settings page and the device-state log,
 * kept in the app's default SharedPreferences.
 */
public class Record {
    private static final String KEY_AUDIO_MANAGER_MODE = "record_audio_manager_mode";
    private static final String KEY_FORCE_MANUAL = "record_force_manual";

    /** The AudioManager mode set while recording; MODE_CURRENT when none is chosen. */
    public static int getAudioManagerMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_AUDIO_MANAGER_MODE, AudioManager.MODE_CURRENT);
    }

    public static void setAudioManagerMode(Context context, int mode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_AUDIO_MANAGER_MODE, mode).commit();
    }

    public static boolean getForceManualRecord(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_FORCE_MANUAL, false);
    }
}
