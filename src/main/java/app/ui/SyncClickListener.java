package app.ui;

import android.view.View;

/** Start date button of the search page: opens the date picker for the start of the range. */
public class SyncClickListener implements View.OnClickListener {
	public final ClickHost owner;

	public SyncClickListener(ClickHost owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		ClickHost.showStartPicker(this.owner);
	}
}
