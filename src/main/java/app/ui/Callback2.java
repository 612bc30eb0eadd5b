/*
 * Callback that receives an operation result together with a RegistryStore.
 */
package app.ui;

public interface Callback2 {
    void onResult(OperationResult operationResult, RegistryStore inventory);
}
