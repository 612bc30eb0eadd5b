/*
 * Click handler that passes 5 to the host upload schedule activity's static updateDayStatic;
 * ScheduleTypeClickListener does the same with 6.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

/*
 * 스케줄 모드 클릭 리스너.
 */
public class ScheduleModeClickListener implements View.OnClickListener {
    public final UIConfigScheduleUploadActivity host;

    public ScheduleModeClickListener(UIConfigScheduleUploadActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        UIConfigScheduleUploadActivity.updateDayStatic(this.host, 5);
    }
}
