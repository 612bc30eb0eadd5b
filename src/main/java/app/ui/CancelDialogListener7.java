package app.ui;

import android.content.DialogInterface;

public class CancelDialogListener7 implements DialogInterface.OnClickListener {
	public final LogListView owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	public CancelDialogListener7(final LogListView owner) {
		this.owner = owner;
	}
}
