/*
 * Confirm handler for the log-list delete dialog. If the adapter has selected items it opens the
 * delete-save-files dialog; otherwise it resets and reloads the list. The current dialog is
 * cancelled in both cases.
 */
package app.ui;

import android.content.DialogInterface;

public class LogListDeleteConfirmDialogListener implements DialogInterface.OnClickListener {
	public final LogListView owner;


	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (LogListView.getAdapter(owner).hasSelectedItems()) {

			LogListView.showDeleteSaveFilesDialog(owner);

		} else {
			LogListView.resetAndReload(owner);
		}

		dialog.cancel();
	}

	public LogListDeleteConfirmDialogListener(final LogListView owner) {
		this.owner = owner;
	}
}
