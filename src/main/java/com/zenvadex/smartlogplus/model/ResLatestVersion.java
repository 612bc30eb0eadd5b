package com.zenvadex.smartlogplus.model;

/** Reply to the latest-version check. Filled by Gson from the company server's JSON reply. */
public class ResLatestVersion {
    public String returnvalue;
    public String message;
    public String version;
    public String uri;

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String H(String s) {
        return s;
    }

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decode(String s) {
        return s;
    }

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decodeString(String s) {
        return s;
    }
}
