/*
 * Click handler that asks the owning statistics view to open its end date picker.
 */
package app.ui;

import android.view.View;

public class StatsEndDateClickListener implements View.OnClickListener {

    public StatsEndDateClickListener(StatisticsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        StatisticsView.openEndPicker(owner);
    }

    public final StatisticsView owner;
}
