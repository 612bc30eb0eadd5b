/*
 * Integer code constants plus a mode-to-text lookup that adds its own text for codes 514 to 519 on
 * top of ModeAwareTimer's lookup.
 */
package app.ui;

public class ErrorCodes extends ModeAwareTimer {
    public static final int CODE_0 = 0;
    public static final int CODE_10 = 10;
    public static final int CODE_20 = 20;
    /**
     * Names ending in _SECOND, _THIRD or _FOURTH hold the same value as their base constant, so
     * comparisons treat them as equal.
     */
    public static final int CODE_20_SECOND = 20;
    public static final int CODE_20_THIRD = 20;
    public static final int CODE_20_FOURTH = 20;
    public static final int CODE_30 = 30;
    public static final int CODE_200 = 200;
    public static final int CODE_200_SECOND = 200;
    public static final int CODE_350 = 350;
    public static final int CODE_450 = 450;
    public static final int CODE_500 = 500;
    public static final int CODE_514 = 514;
    public static final int CODE_515 = 515;
    public static final int CODE_516 = 516;
    public static final int CODE_517 = 517;
    public static final int CODE_518 = 518;
    public static final int CODE_519 = 519;
    public static final int CODE_600 = 600;
    public static final int CODE_700 = 700;
    public static final int CODE_700_SECOND = 700;


    /**
     * Returns text from this class for 514 to 519 and hands every other mode to
     * ModeAwareTimer.describeMode; for example 516 is answered here, while 600 or 0 falls through
     * to the parent lookup.
     */
    public static String describeMode(int mode) {
        switch (mode) {
            case CODE_514:
                return XorStringDecoder.xorDecode("");
            case CODE_515:
                return StringDecoder.decode("");
            case CODE_516:
                return StringDecoder.decode("");
            case CODE_517:
                return XorStringDecoder.xorDecode("");
            case CODE_518:
                return XorStringDecoder.xorDecode("");
            case CODE_519:
                return StringDecoder.decode("");
            default:
                return ModeAwareTimer.describeMode(mode);
        }
    }

}
