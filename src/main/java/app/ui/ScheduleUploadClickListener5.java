package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

public class ScheduleUploadClickListener5 implements View.OnClickListener {

    public final UIConfigScheduleUploadActivity activity;

    public ScheduleUploadClickListener5(UIConfigScheduleUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UIConfigScheduleUploadActivity.showTimePickerStatic(activity, true);
    }
}
