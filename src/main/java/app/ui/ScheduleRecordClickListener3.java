package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class ScheduleRecordClickListener3 implements View.OnClickListener {

    public ScheduleRecordClickListener3(UIConfigScheduleRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UIConfigScheduleRecordActivity.callShowTimePicker(activity, false);
    }

    public final UIConfigScheduleRecordActivity activity;
}
