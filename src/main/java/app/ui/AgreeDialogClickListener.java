/*
 * Closes the dialog and then always finishes the owning agree activity; if dismissing throws, the
 * message is logged and the activity still finishes.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIAgreeActivity;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;

public class AgreeDialogClickListener implements DialogInterface.OnClickListener{
	@Override
	public void onClick(DialogInterface dialog, int which){
		try{
			dialog.dismiss();
		}
		catch(Exception dialogDismissException){
			this.activity.logger.log(NoticeURLCheck.decode("") + dialogDismissException.getMessage());
		}
		this.activity.finish();
	}
	public final UIAgreeActivity activity;
	public AgreeDialogClickListener(UIAgreeActivity activity){
		super();
		this.activity = activity;
	}
}
