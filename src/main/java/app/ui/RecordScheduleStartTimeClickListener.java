package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class RecordScheduleStartTimeClickListener implements View.OnClickListener {

    public RecordScheduleStartTimeClickListener(UIConfigScheduleRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UIConfigScheduleRecordActivity.callShowTimePicker(activity, true);
    }

    public final UIConfigScheduleRecordActivity activity;
}
