package com.zenvadex.smartlogplus.model;

import com.zenvadex.smartlogplus.models.KBCapitalContactData;

import java.util.List;

/** Reply to the contact list, contact sync and contact upload requests. Filled by Gson from the company server's JSON reply. */
public class ResUserContactDataWrapper {
    public String returnvalue;
    public List<KBCapitalContactData> list;

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decode(String s) {
        return s;
    }

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decodeString(String s) {
        return s;
    }
}
