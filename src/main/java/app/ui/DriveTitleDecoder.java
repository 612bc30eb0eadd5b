package app.ui;

// String-decoder alias: the strings it is called with are blanked, so it returns its argument.
public class DriveTitleDecoder {
    public static String xorDecode(String s) {
        return s;
    }
}
