/*
 * Stores the tapped item's index in the owning ConfigTab without dismissing the dialog;
 * LogRetentionSaveListener later reads it as choiceIndex.
 */
package app.ui;

import android.content.DialogInterface;

public class ItemSelectListener implements DialogInterface.OnClickListener {
	public final ConfigTab owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ConfigTab.setChoiceIndex(owner, which);
	}

	public ItemSelectListener(final ConfigTab owner){
		this.owner = owner;
	}
}
