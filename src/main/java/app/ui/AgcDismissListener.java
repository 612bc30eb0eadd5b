/*
 * Closes the dialog when a button is clicked, and logs the exception message through the owning
 * page's progress tracker if dismissing throws.
 */
package app.ui;

import android.content.DialogInterface;

public class AgcDismissListener implements DialogInterface.OnClickListener{
	public final RecordDetailPage owner;
	public AgcDismissListener(RecordDetailPage owner){
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog,int which){
		try{
			dialog.dismiss();
		}
		catch(Exception dialogDismissException){
			RecordDetailPage.getProgressTracker(this.owner).log(DebugStrings.decode("") + dialogDismissException.getMessage());
		}
	}
}
