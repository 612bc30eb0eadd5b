/*
 * Runnable that, when run, shows the main activity's record confirmation dialog and then passes
 * false to RecordPopUp's two popup setters, in that order, using the activity's context.
 */
package app.ui;

import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.memory.RecordPopUp;

public class ActivityRefreshTask implements Runnable
{
    public final com.zenvadex.smartlogplus.UIMainActivity activity;
    
    public void run()
    {
		this.activity.showRecordConfirmDialog();
		RecordPopUp.setPopupNow(UIMainActivity.getContext(this.activity), false);
		RecordPopUp.setCallInfoMatchPopupNow(UIMainActivity.getContext(this.activity), false);
    }

	public ActivityRefreshTask(
			com.zenvadex.smartlogplus.UIMainActivity activity) {
		super();
		this.activity = activity;
	}
}
