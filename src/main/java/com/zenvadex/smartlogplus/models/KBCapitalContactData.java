package com.zenvadex.smartlogplus.models;

/** One customer contact of the company server's contact list (filled by Gson). */
public class KBCapitalContactData {
    /** Contract number. */
    public String CONTNO;
    /** Customer name. */
    public String CUSTFN;
    /** Customer number. */
    public String CUSTNO;
    /** Order of execution. */
    public String EXEORD;
    /** Mobile number. */
    public String MOBINO;
    /** Telephone number. */
    public String TELENO;

    public String getCONTNO() {
        return CONTNO;
    }

    public String getCUSTFN() {
        return CUSTFN;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getEXEORD() {
        return EXEORD;
    }

    public String getMOBINO() {
        return MOBINO;
    }

    public String getTELENO() {
        return TELENO;
    }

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
