/*
 * Dialog button handler that dismisses the dialog whichever button was pressed. If dismissing
 * throws, the exception message goes to the PurchaseController log instead of propagating.
 */
package app.ui;

import android.content.DialogInterface;

public class CouponDismissListener implements DialogInterface.OnClickListener {
	public final PurchaseController owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			PurchaseController.getLog().write(XorStringCodec.decode("")
					+ e.getMessage());
		}

	}

	public CouponDismissListener(final PurchaseController owner) {
		this.owner = owner;
	}
}
