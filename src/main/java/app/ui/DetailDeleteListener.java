/*
 * Dialog button handler that hands every click, whichever button it came from, to
 * UIDetailActivity's static confirmDeleteFile for the owning activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIDetailActivity;

public class DetailDeleteListener implements DialogInterface.OnClickListener {
	public final UIDetailActivity owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
      UIDetailActivity.confirmDeleteFile(owner);
	}

	public DetailDeleteListener(final UIDetailActivity owner) {
		this.owner = owner;
	}
}
