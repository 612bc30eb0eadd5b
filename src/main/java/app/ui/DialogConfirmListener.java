/*
 * Positive-button handler for a ConfigTab dialog that turns the record setting on.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class DialogConfirmListener implements DialogInterface.OnClickListener
{
	public final ConfigTab owner;
	
	public DialogConfirmListener(ConfigTab owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The row's checkbox is checked and the record flag saved as true, so the shown row and
		// the stored setting agree after confirming.
		ConfigTab.getSection4Row6Check(owner).setChecked(true);
		ConfigManager.saveRecordFlag( ConfigTab.getContext(owner), true );
	}	
};
