package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

public class ScheduleUploadClickListener2 implements View.OnClickListener {
    public final UIConfigScheduleUploadActivity activity;
    public ScheduleUploadClickListener2(UIConfigScheduleUploadActivity a){this.activity = a;}

    @Override
    public void onClick(View v) {
        UIConfigScheduleUploadActivity.updateDayStatic(activity, 4);
    }
}
