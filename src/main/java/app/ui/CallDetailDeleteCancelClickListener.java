/*
 * Dialog button handler tied to a CallDetailView. Pressing any button only cancels the dialog,
 * whatever its index.
 */
package app.ui;

import android.content.DialogInterface;

public class CallDetailDeleteCancelClickListener implements DialogInterface.OnClickListener {
	public final CallDetailView owner;

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.cancel();
	}

	public CallDetailDeleteCancelClickListener(CallDetailView callDetailView) {
		this.owner = callDetailView;
	}
}
