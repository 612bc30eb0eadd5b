/*
 * Time-set callback that stores the chosen hour and minute as the start time on the owner's host,
 * then refreshes the labels and recomputes the start millis from them, and finally advances the
 * host with step 0.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class TimePickerListener implements TimePickerDialog.OnTimeSetListener {

    public TimePickerListener(TimePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        ClickHost.setStartHour(owner.host, hour);
        ClickHost.setStartMinute(owner.host, minute);
        ClickHost.refreshDateLabels(owner.host);
        ClickHost.updateStartMillis(owner.host);
        ClickHost.getHost(owner.host).advanceStep(0);
    }

    public final TimePickerClickListener owner;
}
