/*
 * Dialog button handler for the top-menu activity that only dismisses the dialog, whichever button
 * was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UI02TopMenuActivity;

public class DismissListener implements DialogInterface.OnClickListener {
	public final UI02TopMenuActivity owner;


	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	public DismissListener(final UI02TopMenuActivity owner) {
		this.owner = owner;
	}
}
