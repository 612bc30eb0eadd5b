/*
 * Runnable that reacts to one purchase-related event code for a PurchaseController. A purchase
 * event shows a yes/no dialog that cannot be dismissed without a choice, and both buttons get this
 * task as their listener. Then, if a recorder service exists, billing readiness picks the
 * follow-up. When billing is ready, codes 11, 12 and 13 load the license key, show the coupon
 * result or check state. When it is not ready, code 11 refreshes purchases unless they were
 * already checked.
 */
package app.ui;

import android.app.AlertDialog;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.model.ResFilePublicKey;

public class StateChangeTask implements Runnable {
    private int eventType;
    public final PurchaseController owner;

    public void run() {
        PurchaseController.getLog().log(ResFilePublicKey.decode("") + this.eventType);
        // The dialog step is separate from the switches below, so if purchaseEvent matched 11 to
        // 13, both would run.
        if (this.eventType == PurchaseController.purchaseEvent) {
            PurchaseController.getLog().log(ContextHelper.decodeXorText(""));
            AlertDialog.Builder builder = new AlertDialog.Builder(PurchaseController.getContext(this.owner));
            builder.setMessage(PurchaseController.getContext(this.owner).getResources().getString(R.string.billing_message_will_you_use_purchased_keeping_day_item)).setCancelable(false).setPositiveButton(PurchaseController.getContext(this.owner).getResources().getString(R.string.yes), new PurchaseConfirmClickListener(this)).setNegativeButton(PurchaseController.getContext(this.owner).getResources().getString(R.string.no), new PurchasedDaysCancelListener(this));
            builder.create().show();
        }
        if (this.owner.recorderService != null) {
            // Every case in this switch returns, so the switch below runs only when billing is not
            // ready.
            if (this.owner.recorderService.getApiModel().isBillingReady()) {
                switch (this.eventType) {
                    case 11:
                        this.owner.loadLicenseKey();
                        return;
                    case 12:
                        this.owner.showCouponResult();
                        return;
                    case 13:
                        this.owner.checkState();
                        return;
                    default:
                        return;
                }
            }
            // Only code 11 has an action here; any other code ends the task with nothing more
            // done.
            switch (this.eventType) {
                case 11:
                    if (!this.owner.recorderService.getApiModel().isPurchaseChecked()) {
                        this.owner.refreshPurchases(true);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public StateChangeTask(PurchaseController abc, int event) {
        this.owner = abc;
        this.eventType = event;
        PurchaseController.getLog().log(ContextHelper.decodeXorText("") + this.eventType);
    }
}
