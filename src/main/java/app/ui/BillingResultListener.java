/*
 * Reports a billing operation's outcome. A failed result is logged to the activity's logger and
 * the Android log, then the method returns with no toast. A successful result is logged and shown
 * as a short toast on the stored activity.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.zenvadex.smartlogplus.UIInAppBillingActivity;

public class BillingResultListener implements BillingResultCallback {
    public final UIInAppBillingActivity activity;

    @Override
    public void onResult(OperationResult result) {
        String msg = null;

        if (!result.isSuccess()) {
            // handle error
            UIInAppBillingActivity.getLogger().debug(PreferenceStore.unscramble("") + result);
            Log.i(WindowUtils.xorUnscramble(""), PreferenceStore.unscramble("") + result);
            return;
        } else {
            UIInAppBillingActivity.getLogger().debug(WindowUtils.xorUnscramble("") + result);
            Log.i(PreferenceStore.unscramble(""), WindowUtils.xorUnscramble("") + result);
            // msg is set only on this path, so the toast below never receives the initial null.
            msg = PreferenceStore.unscramble("");
        }

        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public BillingResultListener(UIInAppBillingActivity activity) {
        this.activity = activity;
    }
}
