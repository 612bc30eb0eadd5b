package app.ui;

// String-decoder alias: the strings it is called with are blanked, so it returns its argument.
public class LogLabelDecoder {
    public static String decodeXorText(String s) {
        return s;
    }
}
