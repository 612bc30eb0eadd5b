package app.ui;

// String-decoder alias: the strings it is called with are blanked, so it returns its argument.
public class KeyCodec {
    public static String decode(String s) {
        return s;
    }
}
