/*
 * Click handler for one day button on the schedule screen; it asks the activity to toggle and
 * refresh day index 2, the value used for this button.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class RecordScheduleMondayClickListener implements View.OnClickListener {

    public RecordScheduleMondayClickListener(UIConfigScheduleRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UIConfigScheduleRecordActivity.callToggleAndRefreshDay(activity, 2);
    }

    public final UIConfigScheduleRecordActivity activity;
}
