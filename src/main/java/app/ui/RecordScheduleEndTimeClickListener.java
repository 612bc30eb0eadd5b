package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class RecordScheduleEndTimeClickListener implements View.OnClickListener {

    public RecordScheduleEndTimeClickListener(UIConfigScheduleRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UIConfigScheduleRecordActivity.callShowTimePicker(activity, false);
    }

    public final UIConfigScheduleRecordActivity activity;
}
