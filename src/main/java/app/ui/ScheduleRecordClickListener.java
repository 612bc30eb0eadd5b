/*
 * Click handler that asks the schedule-record activity to toggle and refresh a day through its
 * static callToggleAndRefreshDay helper, always passing 1.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class ScheduleRecordClickListener implements View.OnClickListener {
    public final UIConfigScheduleRecordActivity activity;

    public ScheduleRecordClickListener(UIConfigScheduleRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = 1;
        UIConfigScheduleRecordActivity.callToggleAndRefreshDay(this.activity, i);
    }
}
