// Stand-in for Google Play services' PendingResult (Play services can't be had). The Drive replacement
// does its work on the local disk when the call is made, so the result is ready at once: await() returns
// it, setResultCallback() hands it to the callback on the main thread, as Play services did.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
