package com.zenvadex.smartlogplus.model;

/** Reply to the server setup and server password requests. Filled by Gson from the company server's JSON reply. */
public class ResSmartlogSvr {
    public String returnvalue;
    public String message;

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decode(String s) {
        return s;
    }

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decodeString(String s) {
        return s;
    }
}
