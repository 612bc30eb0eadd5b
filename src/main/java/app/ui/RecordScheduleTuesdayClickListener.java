/*
 * Click listener for the Tuesday button of the schedule screen. It passes index 3 to the
 * activity's static toggle-and-refresh helper.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

/**
 * UIConfigScheduleRecordActivity의 화요일 버튼 클릭 리스너
 */
public class RecordScheduleTuesdayClickListener implements View.OnClickListener {
	public final UIConfigScheduleRecordActivity owner;

	@Override
	public void onClick(View v) {
		UIConfigScheduleRecordActivity.callToggleAndRefreshDay(owner, 3);
	}
	
	public RecordScheduleTuesdayClickListener(UIConfigScheduleRecordActivity configScheduleRecordActivity) {
		this.owner = configScheduleRecordActivity;
	}
}
