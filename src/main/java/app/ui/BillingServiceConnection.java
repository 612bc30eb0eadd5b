/*
 * Connects the in-app billing service binding to a RecordingService. On connect it stores the
 * billing interface and probes support with H calls, which set the helper's inAppSupported,
 * subscriptionSupported and setupComplete fields. It then reports an OperationResult to the
 * optional DataCallback. On disconnect it clears the stored interface, so later users of the
 * helper see null.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

public class BillingServiceConnection implements ServiceConnection {
    public final RecordingService helper;
    public final DataCallback listener;

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.log(XorDecoder2.decode(""));
        helper.billingService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // If the helper was cancelled before the bind finished, nothing is stored and the listener
        // is never called.
        if (!helper.cancelled) {
            helper.log(FlingGestureHandler.unscrambleString(""));
            helper.billingService = IInAppBillingService.Stub.asInterface(service);
            String packageName = helper.context.getPackageName();
            try {
                helper.log(XorDecoder2.decode(""));
                int response = helper.billingService.H(3, packageName, FlingGestureHandler.unscrambleString(""));
                // A nonzero first response ends setup. Both support flags are cleared,
                // setupComplete is left untouched, and the listener receives that raw response
                // code.
                if (response != 0) {
                    if (listener != null) {
                        listener.onDataReady(new OperationResult(response, XorDecoder2.decode("")));
                    }

                    helper.inAppSupported = false;
                    helper.subscriptionSupported = false;
                    return;
                }
                helper.log(FlingGestureHandler.unscrambleString("") + packageName);
                response = helper.billingService.H(5, packageName, XorDecoder2.decode(""));
                if (response == 0) {
                    helper.log(FlingGestureHandler.unscrambleString(""));
                    helper.subscriptionSupported = true;
                } else {
                    helper.log(XorDecoder2.decode(""));
                    helper.subscriptionSupported = false;
                }
                
                // Subscription support implies in-app support. Only when the subscription probe
                // fails is H with 3 called again to decide in-app support alone.
                if (helper.subscriptionSupported) {
                    helper.inAppSupported = true;
                } else {
                    response = helper.billingService.H(3, packageName, FlingGestureHandler.unscrambleString(""));
                    if (response == 0) {
                        helper.log(XorDecoder2.decode(""));
                        helper.inAppSupported = true;
                    } else {
                        helper.log(FlingGestureHandler.unscrambleString("") + response);
                        helper.inAppSupported = false;
                        helper.subscriptionSupported = false;
                    }
                }

                helper.setupComplete = true;
                
            } catch (RemoteException e) {
                if (listener != null) {
                    listener.onDataReady(new OperationResult(-1001, XorDecoder2.decode("")));
                }
                e.printStackTrace();
                return;
            }
            // Code 0 is reported only after setupComplete is set. A null listener receives
            // nothing.
            if (listener != null) {
                listener.onDataReady(new OperationResult(0, FlingGestureHandler.unscrambleString("")));
            }
        }
    }

    public BillingServiceConnection(RecordingService recordingService, DataCallback dataCallback) {
        this.helper = recordingService;
        this.listener = dataCallback;
    }
}
