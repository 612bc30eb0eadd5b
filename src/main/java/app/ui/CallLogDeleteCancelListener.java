/*
 * Negative-button handler for a delete dialog that only cancels the dialog; the stored owner is
 * not read here.
 */
package app.ui;

import android.content.DialogInterface;

public class CallLogDeleteCancelListener implements DialogInterface.OnClickListener
{
	public final DeleteDialogClickListener owner;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}

	public CallLogDeleteCancelListener(DeleteDialogClickListener owner)
	{
		this.owner = owner;
	}
}
