package app.ui;

// String-decoder alias: the strings it is called with are blanked, so it returns its argument.
public class StringDecoder {
    public static String decode(String s) {
        return s;
    }
    public static String decodeString(String s) {
        return s;
    }
    public static String xorDecode(String s) {
        return s;
    }
}
