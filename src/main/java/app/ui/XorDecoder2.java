/*
 * Decodes strings with a fixed two-key character XOR; PresetPasswordDialog passes its log text
 * through decode.
 */
package app.ui;

public class XorDecoder2 {

    public static final int CODE_THREE = 3;
    public static final int CODE_TWO   = 2;
    public static final int CODE_ONE   = 1;

    // Walks the string from the end, XOR-ing characters alternately with 0x25 and 0x4b
    public static String decode(String encoded) {
        // Key choice follows distance from the end: for length 3, indexes 2 and 0 use 0x25 and
        // index 1 uses 0x4b. An empty input skips the loop and returns an empty string.
        int i = encoded.length();
        char[] buffer = new char[i];
        --i;

        while (i >= 0) {
            char current = (char) ((int) encoded.charAt(i));
            buffer[i] = (char) (current ^ 0x25);
            i -= 1;

            // Odd lengths finish on the 0x25 step, and this check stops them before reading index
            // -1.
            if (i < 0) {
                break;
            }

            current = (char) ((int) encoded.charAt(i));
            buffer[i] = (char) (current ^ 0x4b);
            i -= 1;
        }

        return new String(buffer);
    }

}
