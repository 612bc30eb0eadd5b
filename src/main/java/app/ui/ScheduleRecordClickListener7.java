package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class ScheduleRecordClickListener7 implements View.OnClickListener {

    public ScheduleRecordClickListener7(UIConfigScheduleRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UIConfigScheduleRecordActivity.callShowTimePicker(activity, true);
    }

    public final UIConfigScheduleRecordActivity activity;
}
