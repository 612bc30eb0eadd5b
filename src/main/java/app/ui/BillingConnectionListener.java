/*
 * Handles the result of connecting to the billing service. On failure it logs the result and shows
 * a not-connected toast. On success it logs, shows a connected toast and then hands control back
 * to the activity through onBillingConnected.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UI01InAppBillingActivity;

/*
 * 課金サービスに接続時のコールバック処理
 */
public class BillingConnectionListener implements DataCallback {
    public final UI01InAppBillingActivity activity;

    public BillingConnectionListener(UI01InAppBillingActivity inAppBillingActivity) {
        this.activity = inAppBillingActivity;
    }

    // 結果の通知を扱う
    @Override
    public void onDataReady(OperationResult result) {
        // Both branches write the result to the app logger and to Android's log before showing the
        // toast.
        if (!result.isSuccess()) {
            UI01InAppBillingActivity.getLogger().debug(XorDecoder.decode("") + result);
            Log.i(StringDecoder1.decode(""), XorDecoder.decode("") + result);
            String connectionFailMessage = activity.getResources().getString(R.string.iab_not_connected);
            Toast.makeText(activity, connectionFailMessage, Toast.LENGTH_SHORT).show();
        } else {
            UI01InAppBillingActivity.getLogger().debug(StringDecoder1.decode("") + result);
            Log.i(XorDecoder.decode(""), StringDecoder1.decode("") + result);
            String connectionSuccessMessage = activity.getResources().getString(R.string.iab_connected);
            Toast.makeText(activity, connectionSuccessMessage, Toast.LENGTH_SHORT).show();
            // This runs only in the success branch, after the toast, so the activity's follow-up
            // happens only once the connection has succeeded.
            activity.onBillingConnected();
        }
    }
}
