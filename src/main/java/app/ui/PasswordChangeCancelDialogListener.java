/*
 * Dialog button handler that cancels its dialog whatever button id is passed. It holds the main
 * activity it was given at construction.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIMainActivity;

public class PasswordChangeCancelDialogListener implements DialogInterface.OnClickListener
{
   public final com.zenvadex.smartlogplus.UIMainActivity activity;
    
    public void onClick(DialogInterface dialog, int id)
    {
		dialog.cancel();
    }
    
    public PasswordChangeCancelDialogListener(com.zenvadex.smartlogplus.UIMainActivity activity) {
		super();
		this.activity = activity;
	}
}
