/*
 * Dialog button handler that stores the RecordDetailPage's selected index as the max length
 * setting through ConfigManager.saveMaxLength.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class RecordLibrarySaveListener implements DialogInterface.OnClickListener
{
	public final RecordDetailPage owner;
	
	public RecordLibrarySaveListener(RecordDetailPage owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{				
		// The index is read when the button is pressed, so the current selection is what gets
		// saved.
		ConfigManager.saveMaxLength(RecordDetailPage.getContext(owner), RecordDetailPage.getSelectedIndex(owner));
	}
	
};
