package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

public class SunClickListener implements View.OnClickListener {
	public final UIConfigScheduleUploadActivity owner;

	@Override public void onClick(View v) {
        UIConfigScheduleUploadActivity.updateDayStatic(owner, 0x01);
	}

	public SunClickListener(UIConfigScheduleUploadActivity owner) {
		this.owner = owner;
	}
}
