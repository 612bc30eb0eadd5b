package com.zenvadex.smartlogplus.memory;

import android.content.Context;
import android.content.SharedPreferences;

// Remembers, across restarts, whether the main screen must show the after-call popup
// and whether that popup is the call-info match popup.
public class RecordPopUp {
    private static final String PREFS = "record_popup";
    private static final String POPUP_NOW = "popup_now";
    private static final String CALL_INFO_MATCH_POPUP_NOW = "call_info_match_popup_now";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getPopupNow(Context context) {
        return prefs(context).getBoolean(POPUP_NOW, false);
    }

    public static void setPopupNow(Context context, boolean value) {
        prefs(context).edit().putBoolean(POPUP_NOW, value).apply();
    }

    public static boolean getCallInfoMatchPopupNow(Context context) {
        return prefs(context).getBoolean(CALL_INFO_MATCH_POPUP_NOW, false);
    }

    public static void setCallInfoMatchPopupNow(Context context, boolean value) {
        prefs(context).edit().putBoolean(CALL_INFO_MATCH_POPUP_NOW, value).apply();
    }
}
