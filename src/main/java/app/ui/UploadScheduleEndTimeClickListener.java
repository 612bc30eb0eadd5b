package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

public class UploadScheduleEndTimeClickListener implements View.OnClickListener {
    public final UIConfigScheduleUploadActivity activity;

    public UploadScheduleEndTimeClickListener(UIConfigScheduleUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UIConfigScheduleUploadActivity.showTimePickerStatic(this.activity, false);
    }
}
