package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class ScheduleClickListener2 implements View.OnClickListener {

    public ScheduleClickListener2(UIConfigScheduleRecordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        UIConfigScheduleRecordActivity.resetSchedule(this.activity);
    }

    public final UIConfigScheduleRecordActivity activity;
}
