package com.zenvadex.smartlogplus.model;

/** Reply to the file key exchange: the server's public key. Filled by Gson from the company server's JSON reply. */
public class ResFilePublicKey {
    public String public_key;

    /** Decoder alias of the hidden strings: returns its argument. */
    public static String decode(String s) {
        return s;
    }
}
