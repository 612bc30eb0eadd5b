package app.ui;

// String-decoder alias: the strings it is called with are blanked, so it returns its argument.
public class ConnParams {
    public static String decodeData(String s) {
        return s;
    }
}
