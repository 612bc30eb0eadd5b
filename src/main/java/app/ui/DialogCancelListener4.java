package app.ui;

import android.content.DialogInterface;

public class DialogCancelListener4 implements DialogInterface.OnClickListener
{
	public final DeleteDialogClickListener owner;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}

	public DialogCancelListener4(DeleteDialogClickListener owner)
	{
		this.owner = owner;
	}
}
