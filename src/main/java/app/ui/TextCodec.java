package app.ui;

// String-decoder alias: the strings it is called with are blanked, so it returns its argument.
public class TextCodec {
    public static String decode(String s) {
        return s;
    }
}
