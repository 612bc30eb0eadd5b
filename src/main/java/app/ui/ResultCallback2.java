package app.ui;

/*
 * Hears the end of a purchase: the result, and the purchase when there is one.
 */
public interface ResultCallback2 {

    void onResult(OperationResult result, JsonRecord2 purchase);

}
