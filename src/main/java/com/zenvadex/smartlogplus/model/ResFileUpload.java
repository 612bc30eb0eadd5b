package com.zenvadex.smartlogplus.model;

/** Reply to a recording or log file upload. Filled by Gson from the company server's JSON reply. */
public class ResFileUpload {
    public String returnvalue;
    public String message;
    public String CallID;

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decode(String s) {
        return s;
    }

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decodeString(String s) {
        return s;
    }
}
