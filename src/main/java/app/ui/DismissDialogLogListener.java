package app.ui;

import android.content.DialogInterface;

public class DismissDialogLogListener implements DialogInterface.OnClickListener {
    public final PurchaseController owner;

    public DismissDialogLogListener(PurchaseController purchaseController) {
        this.owner = purchaseController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            PurchaseController.getLog().log(LogStrings.decode("") + ex.getMessage());
        }
    }
}
