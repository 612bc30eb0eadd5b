/*
 * String helper with integer state constants; decode XORs each character while walking backward
 * from the last one, alternating between two keys.
 */
package app.ui;

public class XorStringDecoder3 {
    public static final int STATE_3 = 3;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_0 = 0;
    public static final int STATE_4 = 4;

    /**
     * XOR解码处理
     */
    public static String decode(String s) {
        int n = s.length();
        char[] r = new char[n];
        // Keys alternate from the end: for length 3, index 2 uses 0x48, index 1 uses 0x52 and
        // index 0 uses 0x48.
        for (int i = n - 1; i >= 0; ) {
            r[i] = (char)(s.charAt(i) ^ 0x48);
            i -= 1;
            if (i < 0) break;
            int j = i;
            i -= STATE_1;
            r[j] = (char)(s.charAt(j) ^ 0x52);
        }
        return new String(r);
    }
}
