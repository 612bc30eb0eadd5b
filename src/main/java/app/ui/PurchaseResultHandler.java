package app.ui;

import com.zenvadex.smartlogplus.UI01InAppBillingActivity;
import com.zenvadex.smartlogplus.model.ResRegCoupon;

/**
 * Callback handler for a purchase operation result.
 * 
 * Logs the result and refreshes the purchase list if successful.
 */
public class PurchaseResultHandler implements ResultCallback2 {

    /** Reference to the parent activity. */
    public final UI01InAppBillingActivity activity;

    public PurchaseResultHandler(final UI01InAppBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final OperationResult result, final JsonRecord2 purchase) {
        UI01InAppBillingActivity.getLog().log(RegistryStore.decodeString(""));

        // If the purchase failed
        if (result.isFailure()) {
            UI01InAppBillingActivity.getLog().log(ResRegCoupon.decode("") + result);
            return;
        }

        UI01InAppBillingActivity.getLog().log(RegistryStore.decodeString(""));
        if (purchase == null) {
            UI01InAppBillingActivity.getLog().log(ResRegCoupon.decode(""));
            return;
        }
        UI01InAppBillingActivity.getLog().log(RegistryStore.decodeString("") + purchase.toString());

        activity.refreshPurchases();
    }
}
