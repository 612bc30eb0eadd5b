/*
 * Closes the dialog when its button is pressed; any exception from dismiss is logged through the
 * owner page's progress tracker instead of propagating.
 */
package app.ui;

import android.content.DialogInterface;

public class MicChannelDismissListener implements DialogInterface.OnClickListener
{
    // field(s)
	public final RecordDetailPage owner;
	
	// constructor
	public MicChannelDismissListener(RecordDetailPage owner)
	{
		this.owner = owner;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		try
        {
			dialog.dismiss();
        }
        catch (Exception e)
        {
			RecordDetailPage.getProgressTracker(this.owner).log(ConnParams.decodeData("") + e.getMessage());	
        }	
	}

}
