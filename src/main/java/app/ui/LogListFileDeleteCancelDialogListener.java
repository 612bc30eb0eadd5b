package app.ui;

import android.content.DialogInterface;

public class LogListFileDeleteCancelDialogListener implements DialogInterface.OnClickListener {
	public final LogListView owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	public LogListFileDeleteCancelDialogListener(final LogListView owner) {
		this.owner = owner;
	}
}
