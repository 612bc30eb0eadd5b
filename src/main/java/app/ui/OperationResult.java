package app.ui;

// Result of an in-app billing operation: the billing response code (0 = OK) and a message.
public class OperationResult {
    public static final int RESULT_OK = 0;

    private final int response;
    private final String message;

    public OperationResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return this.response == RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return this.response + " " + this.message;
    }

    // String-decoder alias: the strings it is called with are blanked, so it returns its argument.
    public static String unscrambleString(String s) {
        return s;
    }
}
