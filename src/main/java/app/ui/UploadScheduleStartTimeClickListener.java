package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

public class UploadScheduleStartTimeClickListener implements View.OnClickListener {

    public final UIConfigScheduleUploadActivity activity;

    public UploadScheduleStartTimeClickListener(UIConfigScheduleUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UIConfigScheduleUploadActivity.showTimePickerStatic(activity, true);
    }
}
