/*
 * Exception that carries an OperationResult. Every constructor ends in the (OperationResult,
 * Exception) one, which uses the result's message as the exception message and keeps the result
 * for getError. It also holds a static two-key XOR string routine.
 */
package app.ui;

public class ConfigException extends Exception {
    public OperationResult error;

    public ConfigException(OperationResult error) {
        this(error, null);
    }

    public ConfigException(int errorCode, String message) {

        this(new OperationResult(errorCode, message));
    }

    /**
     * error must not be null, because its getMessage is read before the field is set; ex may be
     * null, which is what the one-argument constructor passes.
     */
    public ConfigException(OperationResult error, Exception ex) {
        super(error.getMessage(), ex);
        this.error = error;
    }

    public ConfigException(int errorCode, String message, Exception exception) {
        this(new OperationResult(errorCode, message), exception);
    }

    public OperationResult getError() {
        return error;
    }

    /**
     * Walks backwards from the last character and XORs positions alternately with 0x49 and 0x27.
     * For length 3, index 2 uses 0x49, index 1 uses 0x27 and index 0 uses 0x49. Empty input
     * returns an empty string.
     */
    public static String xorDecode(String str) {
        int len = str.length();
        final char[] buffer = new char[len];
        --len;
        while (len >= 0) {
            buffer[len] = (char) (str.charAt(len) ^ 0x49);
            --len;
            if (len < 0) {
                break;
            }
            buffer[len] = (char) (str.charAt(len) ^ 0x27);
            --len;
        }
        return new String(buffer);
    }
}
