package app.ui;

import android.content.Context;

// Converts between density-independent pixels and screen pixels.
public class DensityUtils {

    public static int toPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return toPx(context, dp);
    }

    public static int toDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    // String-decoder aliases: the strings they are called with are blanked, so they return their argument.
    public static String decode(String s) {
        return s;
    }

    public static String decodeHex(String s) {
        return s;
    }
}
