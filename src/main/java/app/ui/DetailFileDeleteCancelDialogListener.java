/*
 * Dialog button handler that cancels the dialog whatever button index it receives, so any cancel
 * listener registered on that dialog runs.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIDetailActivity;

public class DetailFileDeleteCancelDialogListener implements DialogInterface.OnClickListener
{
	public final UIDetailActivity activity;

	public DetailFileDeleteCancelDialogListener(UIDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
