package app.ui;

import android.content.DialogInterface;

public class DismissClickListener3 implements DialogInterface.OnClickListener {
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

	public DismissClickListener3(final PurchaseController owner) {
		this.owner = owner;
	}
}
