package com.zenvadex.smartlogplus.model;

/** Reply to the in-app billing key request (the key comes as KeyInfo or keyInfo). Filled by Gson from the company server's JSON reply. */
public class ResBillInAppKey {
    public String returnvalue;
    public String KeyInfo;
    public String keyInfo;

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decode(String s) {
        return s;
    }
}
