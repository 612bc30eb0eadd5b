/*
 * Click listener that asks its statistics view to open the end picker through a static helper.
 */
package app.ui;

import android.view.View;

public
class PrimaryClickListener implements View.OnClickListener {
    public final StatisticsView owner;

    public PrimaryClickListener(StatisticsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        StatisticsView.openEndPicker(owner);
    }
}
