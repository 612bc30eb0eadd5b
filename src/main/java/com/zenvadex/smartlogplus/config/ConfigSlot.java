package com.zenvadex.smartlogplus.config;

// String-decoder alias: the strings it is called with are blanked, so it returns its argument.
public class ConfigSlot {
    public static String decode(String s) {
        return s;
    }
}
