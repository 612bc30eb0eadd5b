/*
 * Date picker callback for StatisticsView that stores the picked date as the range start in date
 * mode 1 or as the range end in mode 2, then recomputes both bounds and refreshes the labels.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class RangeDatePickedListener implements DatePickerDialog.OnDateSetListener {

    public final StatisticsView owner;

    public RangeDatePickedListener(StatisticsView owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        if (StatisticsView.getDateMode(owner) == 1) {
            StatisticsView.setStartYear(owner, y);
            StatisticsView.setStartMonth(owner, m);
            StatisticsView.setStartDay(owner, d);
        } else if (StatisticsView.getDateMode(owner) == 2) {
            StatisticsView.setEndYear(owner, y);
            StatisticsView.setEndMonth(owner, m);
            StatisticsView.setEndDay(owner, d);
        }
        // The picker date is updated in every mode, including modes other than 1 and 2 where no
        // bound changes; m is DatePicker's zero-based month.
        StatisticsView.setPickerYear(owner, y);
        StatisticsView.setPickerMonth(owner, m);
        StatisticsView.setPickerDay(owner, d);

        StatisticsView.recalculateStartMillis(owner);
        StatisticsView.recalculateEndMillis(owner);
        StatisticsView.updateLabels(owner);
    }
}
