package app.ui;

import android.view.View;

public class OwnerClickListener22 implements View.OnClickListener {
	public final StatisticsView owner;

	@Override public void onClick(View v) {
		StatisticsView.openStartPicker(owner);
	}

	public OwnerClickListener22(StatisticsView owner) {
		this.owner = owner;
	}
}
