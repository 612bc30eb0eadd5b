package app.ui;

import android.os.Handler;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/*
 * Consumes a batch of purchases on a worker thread through the billing service, then hands the
 * first purchase and its result to callback (NotifyTask) and all of them to errorCallback
 * (ListUpdateRunnable) on the handler's thread.
 */
public class BatchRunnable implements Runnable {
    public final RecordingService service;
    public final List requests;
    public final ItemResultCallback callback;
    public final ItemsCallback errorCallback;
    public final Handler handler;

    public BatchRunnable(RecordingService service, List requests, ItemResultCallback callback, ItemsCallback errorCallback, Handler handler) {
        this.service = service;
        this.requests = requests;
        this.callback = callback;
        this.errorCallback = errorCallback;
        this.handler = handler;
    }

    @Override
    public void run() {
        List results = new ArrayList();
        for (Object request : this.requests) {
            JsonRecord2 purchase = (JsonRecord2) request;
            try {
                int response = this.service.billingService.C(3, this.service.context.getPackageName(), purchase.getDetail());
                results.add(new OperationResult(response, response == RecordingService.RESULT_OK ? "Successful consume of sku " + purchase.getName() : "Error consuming sku " + purchase.getName()));
            } catch (RemoteException e) {
                results.add(new OperationResult(RecordingService.ERROR_REMOTE_EXCEPTION, "Remote exception while consuming."));
            }
        }
        this.service.endAsyncOperation();
        if (!this.service.cancelled && this.callback != null) {
            this.handler.post(new NotifyTask(this, results));
        }
        if (!this.service.cancelled && this.errorCallback != null) {
            this.handler.post(new ListUpdateRunnable(this, results));
        }
    }
}
