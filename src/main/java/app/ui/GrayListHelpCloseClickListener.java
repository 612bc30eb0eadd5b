/*
 * Closes the gray-list help dialog by cancelling it, so any cancel listener attached to the dialog
 * also runs.
 */
package app.ui;

import android.content.DialogInterface;

public class GrayListHelpCloseClickListener implements DialogInterface.OnClickListener {
	public final FriendsConfigPage owner;


	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	public GrayListHelpCloseClickListener(final FriendsConfigPage owner) {
		this.owner = owner;
	}
}
