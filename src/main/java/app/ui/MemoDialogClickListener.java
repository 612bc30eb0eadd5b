/*
 * Confirm handler for the memo dialog of UIDetailMemoActivity.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIDetailMemoActivity;

public class MemoDialogClickListener implements DialogInterface.OnClickListener
{
	public final UIDetailMemoActivity owner;
	
	public MemoDialogClickListener(UIDetailMemoActivity owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		// The confirm callback runs before the dialog is cancelled and the activity finished, so
		// it still sees both open.
		UIDetailMemoActivity.onMemoDialogConfirm(owner);
        dialog.cancel();
        owner.finish();
	}
	
};
