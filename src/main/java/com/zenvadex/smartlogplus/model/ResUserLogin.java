package com.zenvadex.smartlogplus.model;

/** Reply to login, registration, user check/update, account info, password sync and device settings. Filled by Gson from the company server's JSON reply. */
public class ResUserLogin {
    public String returnvalue;
    public String message;
    public String assignAuth;

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String H(String s) {
        return s;
    }

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decode(String s) {
        return s;
    }

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decodeText(String s) {
        return s;
    }
}
