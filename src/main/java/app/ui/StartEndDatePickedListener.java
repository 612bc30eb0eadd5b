/*
 * Date picker callback for ClickHost: picker mode 1 stores the picked date as the start, mode 2 as
 * the end, and the picker date is updated in every mode.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class StartEndDatePickedListener implements DatePickerDialog.OnDateSetListener {

    public final ClickHost owner;

    public StartEndDatePickedListener(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        if (ClickHost.getPickerMode(owner) == 1) {
            ClickHost.setStartYear(owner, y);
            ClickHost.setStartMonth(owner, m);
            ClickHost.setStartDay(owner, d);
        } else if (ClickHost.getPickerMode(owner) == 2) {
            ClickHost.setEndYear(owner, y);
            ClickHost.setEndMonth(owner, m);
            ClickHost.setEndDay(owner, d);
        }
        ClickHost.setPickerYear(owner, y);
        ClickHost.setPickerMonth(owner, m);
        ClickHost.setPickerDay(owner, d);

        // Both millisecond bounds are recomputed before the labels refresh, so the labels read
        // values that match the new date.
        ClickHost.updateStartMillis(owner);
        ClickHost.updateEndMillis(owner);
        ClickHost.refreshDateLabels(owner);
    }
}
