package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

/** Click listener that updates the schedule activity with day code 7. */
public class ScheduleClickListener implements View.OnClickListener {

    /** Reference to the activity with the schedule UI. */
    public final UIConfigScheduleUploadActivity activity;

    /**
     * Creates a new ScheduleClickListener.
     *
     * @param activity Reference to the activity with the schedule UI
     */
    public ScheduleClickListener(final UIConfigScheduleUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        UIConfigScheduleUploadActivity.updateDayStatic(
            this.activity,
            7);
    }
}
