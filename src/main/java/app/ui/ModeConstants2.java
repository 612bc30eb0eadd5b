package app.ui;

/**
 * Names the integer mode codes zero through seven as constants and holds the CallInfoScreen passed
 * in at construction.
 */
public class ModeConstants2 {
    public static final int MODE_FIVE = 5;
    public static final int MODE_FOUR = 4;
    public static final int MODE_ONE = 1;
    public static final int MODE_SEVEN = 7;
    public static final int MODE_SIX = 6;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_ZERO = 0;
    public final CallInfoScreen screen;

    public ModeConstants2(CallInfoScreen v) {
        this.screen = v;
    }
}
