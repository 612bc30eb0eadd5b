package app.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.ScheduleRecord;

/**
 * Time picked for the recording schedule: stores it as the start or the end, whichever is being edited.
 */
public class ScheduleTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public ScheduleTimeSetListener(UIConfigScheduleRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        UIConfigScheduleRecordActivity.setHour(activity, hourOfDay);
        UIConfigScheduleRecordActivity.setMinute(activity, minute);
        if (UIConfigScheduleRecordActivity.isEditingStart(activity)) {
            ScheduleRecord.setStartHour(UIConfigScheduleRecordActivity.getContext(activity), hourOfDay);
            ScheduleRecord.setStartMinute(UIConfigScheduleRecordActivity.getContext(activity), minute);
        } else {
            ScheduleRecord.setEndHour(UIConfigScheduleRecordActivity.getContext(activity), hourOfDay);
            ScheduleRecord.setEndMinute(UIConfigScheduleRecordActivity.getContext(activity), minute);
        }
        ConfigManager.applyConfig(UIConfigScheduleRecordActivity.getContext(activity));
        UIConfigScheduleRecordActivity.callUpdateTimeText(activity);
        UIConfigScheduleRecordActivity.callShowCallDateInfo(activity);
    }

    public final UIConfigScheduleRecordActivity activity;
}
