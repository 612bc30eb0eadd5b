package app.ui;

import android.content.DialogInterface;

/**
 * Dialog click listener that passes the stored text to the billing tab
 * and dismisses the dialog.
 */
public class ManagerDialogListener implements DialogInterface.OnClickListener {

    /** Reference to the manager that processes the click. */
    public final PurchaseController manager;
    /** Text passed to the billing tab. */
    public final String message;

    public ManagerDialogListener(final PurchaseController manager, final String message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        PurchaseController.setCouponCode(this.manager, this.message);
        try {
            dialog.dismiss();
        } catch (final Exception e) {
            PurchaseController.getLog().log(ViewFactory.xorString("") + e.getMessage());
        }
    }
}
