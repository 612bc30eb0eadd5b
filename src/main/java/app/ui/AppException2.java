/*
 * Checked exception that carries an optional message, plus a static helper that undoes a two-key
 * XOR on a string.
 */
package app.ui;

// アプリ内の例外に対応する

public class AppException2 extends Exception {
    private static final long serialVersionUID = 1L;

    public AppException2(final String message) {
        super(message);
    }
    public AppException2() {
        super();
    }

    /**
     * Walks from the last character back to the first, XORing each with the two key characters in
     * turn; for a three-character input, indexes 2 and 0 use the first key and index 1 the second.
     */
    public static String decodeString(String m) {
        char[] seed1 = {0x0060, 0x0044};
        char[] value = new char[m.length()];

        // 末尾から2つの鍵を交互に適用する
        int seedIndex = 0;
        for (int i = m.length() - 1; i >= 0; --i) {
            char c = m.charAt(i);
            value[i] = (char) (c ^ seed1[seedIndex]);
            seedIndex = 1 - seedIndex;
        }
        return new String(value);
    }
}
