/*
 * Negative-button handler for the log-list delete dialog; it cancels the dialog and leaves the
 * LogListView unchanged.
 */
package app.ui;

import android.content.DialogInterface;

public class LogListDeleteCancelDialogListener implements DialogInterface.OnClickListener {
	public final LogListView owner;
	/**
	 * 取消
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	public LogListDeleteCancelDialogListener(final LogListView owner) {
		this.owner = owner;
	}
}
