package app.ui;

/*
 * Thrown when the billing helper is used before its setup has finished or after it was disposed of.
 */
public class BillingStateException extends IllegalStateException {

    public BillingStateException(String message) {
        super(message);
    }

}
