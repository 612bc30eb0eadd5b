package com.zenvadex.smartlogplus.model;

/** Reply to a coupon registration. Filled by Gson from the company server's JSON reply. */
public class ResRegCoupon {
    public String returnvalue;
    public String inappitemid;

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decode(String s) {
        return s;
    }

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decodeString(String s) {
        return s;
    }
}
