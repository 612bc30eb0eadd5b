package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class RecordScheduleResetClickListener implements View.OnClickListener {

    public RecordScheduleResetClickListener(UIConfigScheduleRecordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        UIConfigScheduleRecordActivity.resetSchedule(this.activity);
    }

    public final UIConfigScheduleRecordActivity activity;
}
