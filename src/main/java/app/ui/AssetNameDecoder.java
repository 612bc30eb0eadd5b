package app.ui;

// String-decoder alias: the strings it is called with are blanked, so it returns its argument.
public class AssetNameDecoder {
    public static String xorUnscramble(String s) {
        return s;
    }
}
