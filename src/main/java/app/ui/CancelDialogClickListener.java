/*
 * Click handler that dismisses the ContactDialog it was built with. Any exception from the
 * dismissal is caught, and its message is logged through the activity's logger, so a click never
 * throws.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UI02ContactActivity;

public class CancelDialogClickListener implements View.OnClickListener
{
    public final com.zenvadex.smartlogplus.UI02ContactActivity activity;
    public final ContactDialog dialog;
    
    public void onClick(View view)
    {
		try
		{
			this.dialog.dismiss();
		}
		catch(Exception e)
		{
			this.activity.logger.log(TextDecoder.decode( "") + e.getMessage());
		}
    }
    
    public CancelDialogClickListener(com.zenvadex.smartlogplus.UI02ContactActivity activity, ContactDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}
}
