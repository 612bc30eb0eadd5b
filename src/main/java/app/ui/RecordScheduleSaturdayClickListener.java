/*
 * Click handler that passes the fixed day value 7 to its activity's static
 * callToggleAndRefreshDay, whichever view was clicked.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class RecordScheduleSaturdayClickListener implements View.OnClickListener {
	public final UIConfigScheduleRecordActivity owner;


	@Override
	public void onClick(View view) {
		UIConfigScheduleRecordActivity.callToggleAndRefreshDay(owner, 7);
	}

	public RecordScheduleSaturdayClickListener(final UIConfigScheduleRecordActivity owner) {
		this.owner = owner;
	}
}
