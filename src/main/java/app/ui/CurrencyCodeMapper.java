package app.ui;

// String-decoder alias: the strings it is called with are blanked, so it returns its argument.
public class CurrencyCodeMapper {
    public static String xorChars(String s) {
        return s;
    }
}
