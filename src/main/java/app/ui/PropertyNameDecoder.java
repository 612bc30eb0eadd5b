package app.ui;

// String-decoder alias: the strings it is called with are blanked, so it returns its argument.
public class PropertyNameDecoder {
    public static String decodeString(String s) {
        return s;
    }
}
