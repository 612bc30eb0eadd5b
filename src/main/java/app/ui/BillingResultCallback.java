package app.ui;

/*
 * Hears the end of a billing operation that has no further data, e.g. the billing setup.
 */
public interface BillingResultCallback extends DataCallback {

    void onResult(OperationResult result);

    @Override
    default void onDataReady(OperationResult result) {
        onResult(result);
    }

}
