/*
 * Click handler that passes the fixed value 3 to its activity's static updateDayStatic, so every
 * click on the bound view applies the same option.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

public class ScheduleUploadOptionListener implements View.OnClickListener {
	public final UIConfigScheduleUploadActivity owner;



	@Override
	public void onClick(View view) {

		UIConfigScheduleUploadActivity.updateDayStatic(owner, 3);
	}
	public ScheduleUploadOptionListener(final UIConfigScheduleUploadActivity owner) {
		this.owner = owner;
	}
}
