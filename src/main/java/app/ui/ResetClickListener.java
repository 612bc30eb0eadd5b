/*
 * Click handler that calls the schedule activity's callToggleAndRefreshDay with the argument 6 on
 * every click, whatever view was clicked.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class ResetClickListener implements View.OnClickListener
{
    public final com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity activity;
    
    public void onClick(View v)
    {
		UIConfigScheduleRecordActivity.callToggleAndRefreshDay(activity, 6);
    }

	public ResetClickListener(
			com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity activity) {
		super();
		this.activity = activity;
	}
}
