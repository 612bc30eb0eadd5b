package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

/**
 * UIConfigScheduleRecordActivity의 모드 버튼 클릭 리스너
 */
public class ScheduleModeClickListener2 implements View.OnClickListener {
	public final UIConfigScheduleRecordActivity owner;

	@Override
	public void onClick(View v) {
		UIConfigScheduleRecordActivity.callToggleAndRefreshDay(owner, 3);
	}
	
	public ScheduleModeClickListener2(UIConfigScheduleRecordActivity configScheduleRecordActivity) {
		this.owner = configScheduleRecordActivity;
	}
}
