/*
 * Click handler for one weekday button on the scheduled recording screen. It toggles and refreshes
 * day 5 through callToggleAndRefreshDay.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class RecordScheduleThursdayClickListener implements View.OnClickListener {
    public final UIConfigScheduleRecordActivity activity;

    public RecordScheduleThursdayClickListener(UIConfigScheduleRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UIConfigScheduleRecordActivity.callToggleAndRefreshDay(activity, 5);
    }
}
