/*
 * Click handler that passes day code 2 to the schedule-upload activity's static day updater,
 * whatever view was clicked.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

public class UploadScheduleMondayClickListener implements View.OnClickListener {
    public final UIConfigScheduleUploadActivity activity;
    public UploadScheduleMondayClickListener(UIConfigScheduleUploadActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        UIConfigScheduleUploadActivity.updateDayStatic(activity, 2);
    }
}
