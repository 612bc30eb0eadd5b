/*
 * OK handler for a UI02TopMenuActivity notice dialog that only dismisses it.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UI02TopMenuActivity;

public class NoticeDialogOkListener implements DialogInterface.OnClickListener
{
	public final UI02TopMenuActivity owner;
	
	public NoticeDialogOkListener(UI02TopMenuActivity owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// An exception from dismiss is caught and logged with its message through the activity's
		// logger, so it does not leave the click callback.
		try
		{
			dialog.dismiss();
		}
		catch (Exception e)
		{
			UI02TopMenuActivity.getLogger(owner).log(ViewFactory.xorString("") 
					+ e.getMessage());
		}
	}
};
