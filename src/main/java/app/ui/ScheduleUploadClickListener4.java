package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

public class ScheduleUploadClickListener4 implements View.OnClickListener {
    public final UIConfigScheduleUploadActivity activity;

    public ScheduleUploadClickListener4(UIConfigScheduleUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UIConfigScheduleUploadActivity.showTimePickerStatic(this.activity, false);
    }
}
