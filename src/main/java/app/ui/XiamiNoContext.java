package app.ui;

// String-decoder alias: the strings it is called with are blanked, so it returns its argument.
public class XiamiNoContext {
    public static String ci_setcookie(String s) {
        return s;
    }
}
