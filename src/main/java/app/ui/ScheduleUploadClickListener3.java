package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

public class ScheduleUploadClickListener3 implements View.OnClickListener {
    public final UIConfigScheduleUploadActivity activity;
    public ScheduleUploadClickListener3(UIConfigScheduleUploadActivity a){this.activity = a;}

    @Override
    public void onClick(View v) {
        UIConfigScheduleUploadActivity.updateDayStatic(activity, 2);
    }
}
