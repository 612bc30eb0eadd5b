/*
 * Runs a recording service call as a Runnable: performCall, then finishCall, then, unless the
 * service was cancelled or no callback was given, a DeferredCallRunnable posted to the handler
 * with the result and any returned registry.
 */
package app.ui;

import android.os.Handler;

import java.util.List;

public class ServiceCallTask implements Runnable {
    public final RecordingService service;
    public final boolean forceRestart;
    public final List optionList;
    public final List sourceList;
    public final Callback2 callback;
    public final Handler handler;

    @Override
    public void run() {
        // Default result, replaced by the exception's error on ConfigException; registry then
        // stays null.
        OperationResult result = new OperationResult(0, KeyHelperC.decode(""));
        RegistryStore registry = null;
        try {
            registry = this.service.performCall(this.forceRestart, this.sourceList, this.optionList);
        } catch (ConfigException e) {
            result = e.getError();
        }
        this.service.finishCall();
        if (!this.service.cancelled && this.callback != null) {
            this.handler.post(new DeferredCallRunnable(this, result, registry));
        }
    }


    public ServiceCallTask(RecordingService recordingService, boolean forceRestart, List sourceList, List optionList, Callback2 cb, Handler handler) {
        this.service = recordingService;
        this.forceRestart = forceRestart;
        this.sourceList = sourceList;
        this.optionList = optionList;
        this.callback = cb;
        this.handler = handler;
    }
}
