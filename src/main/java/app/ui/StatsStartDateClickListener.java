package app.ui;

import android.view.View;

public class StatsStartDateClickListener implements View.OnClickListener {
	public final StatisticsView owner;

	@Override public void onClick(View v) {
		StatisticsView.openStartPicker(owner);
	}

	public StatsStartDateClickListener(StatisticsView owner) {
		this.owner = owner;
	}
}
