package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

public class UploadScheduleMondayClickListener implements View.OnClickListener {
    public final UIConfigScheduleUploadActivity activity;
    public UploadScheduleMondayClickListener(UIConfigScheduleUploadActivity a){this.activity = a;}

    @Override
    public void onClick(View v) {
        UIConfigScheduleUploadActivity.updateDayStatic(activity, 2);
    }
}
