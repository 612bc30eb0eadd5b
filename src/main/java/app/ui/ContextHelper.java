package app.ui;

import android.content.Context;

public class ContextHelper {
    public static String decodeXorText(String s) {
        StringBuilder r = new StringBuilder();
        for (int i = s.length() - 1; i >= 0; i -= 2) {
            char c = s.charAt(i);
            r.append((char)(c ^ 0x36));
            if (i - 1 >= 0) {
                char c2 = s.charAt(i - 1);
                r.append((char)(c2 ^ 0x71));
            }
        }
        return r.reverse().toString();
    }

    public ContextHelper(Context context) {
    }

    public void init() {
    }
    public static String decode(String s) { return decodeXorText(s); }
}
