package app.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class TimePickerListener implements TimePickerDialog.OnTimeSetListener {

    public TimePickerListener(TimePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        ClickHost.setHour(owner.host, hour);
        ClickHost.setMinute(owner.host, minute);
        ClickHost.refreshTimeText(owner.host);
        ClickHost.saveSchedule(owner.host);
        ClickHost.getTabController(owner.host).selectTab(0);
    }

    public final TimePickerClickListener owner;
}
