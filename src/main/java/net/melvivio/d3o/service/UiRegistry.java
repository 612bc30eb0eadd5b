package net.melvivio.d3o.service;

/**
 * Holds one process-wide ViewUpdater in a static field and provides a character-wise XOR string
 * decoder.
 */
public class UiRegistry {
    /**
     * This stays null until setViewUpdater is called, and getViewUpdater returns null until then.
     */
    private static ViewUpdater viewUpdater = null;

    public static void setViewUpdater(ViewUpdater updater) {
        viewUpdater = updater;
    }

    public static ViewUpdater getViewUpdater() {
        return viewUpdater;
    }

    public static String decodeString(String enc) {
        // Working from the last index down, the keys alternate: the last character and every
        // second one before it use 0x58, and the rest use 0x36. For length 3, indices 2 and 0 use
        // 0x58 and index 1 uses 0x36. The output is as long as the input.
        final int len = enc.length();
        final char[] dec = new char[len];
        int start = len - 1;
        while (start >= 0) {
            dec[start] = (char) (enc.charAt(start) ^ 0x58);
            int j = start - 1;
            if (j < 0)
                break;
            else
                start = j - 1;
            dec[j] = (char) (enc.charAt(j) ^ 0x36);
        }
        return new String(dec);
    }
}
