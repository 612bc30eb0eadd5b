/*
 * Click handler that passes 6 to the host activity's static updateDayStatic, while
 * ScheduleModeClickListener passes 5, so each button sets its own value.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleUploadActivity;

/*
 * 스케줄 유형 클릭 리스너.
 */
public class ScheduleTypeClickListener implements View.OnClickListener {
    public final UIConfigScheduleUploadActivity host;

    public ScheduleTypeClickListener(UIConfigScheduleUploadActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        UIConfigScheduleUploadActivity.updateDayStatic(this.host, 6);
    }
}
