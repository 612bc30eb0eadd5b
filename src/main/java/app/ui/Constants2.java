/*
 * Holds five string constants, each built when the class loads by one of two decoders, alternating
 * between them from the first to the fifth.
 */
package app.ui;

// 定数等

public class Constants2 {

    public static final String firstKey = FlingGestureHandler.unscrambleString("");
    public static final String secondKey = StringDecoder3.decode("");
    public static final String thirdKey = FlingGestureHandler.unscrambleString("");
    public static final String fourthKey = StringDecoder3.decode("");
    public static final String fifthKey = FlingGestureHandler.unscrambleString("");
}
