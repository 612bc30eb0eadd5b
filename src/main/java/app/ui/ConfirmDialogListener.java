/*
 * Dialog button handler that forwards every press, whichever button it was, to
 * CallDetailView.callConfirmDelete for its owner.
 */
package app.ui;

import android.content.DialogInterface;

public class ConfirmDialogListener implements DialogInterface.OnClickListener
{
	public final CallDetailView owner;

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		CallDetailView.callConfirmDelete(this.owner);
	}

	public ConfirmDialogListener(CallDetailView owner)
	{
		this.owner = owner;
	}
}
