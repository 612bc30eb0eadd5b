/*
 * Click handler that calls the static resetScheduleStatic for its owning activity; the clicked
 * view is not read.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

public class ScheduleUploadClickListener implements View.OnClickListener {
	public final UIConfigScheduleUploadActivity owner;

	@Override
	public void onClick(View view) {
		UIConfigScheduleUploadActivity.resetScheduleStatic(owner);
	}
	public ScheduleUploadClickListener(final UIConfigScheduleUploadActivity owner) {
		this.owner = owner;
	}
}
