package app.ui;

/*
 * Hears the end of one item of a BatchRunnable: the item and its result (NotifyTask calls it).
 */
public interface ItemResultCallback {

    void onResult(JsonRecord2 item, OperationResult result);

}
