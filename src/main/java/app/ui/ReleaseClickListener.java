package app.ui;

import android.view.View;

/** End date of the search page: opens the date picker for the end of the range. */
public class ReleaseClickListener implements View.OnClickListener {
	public final ClickHost owner;

	public ReleaseClickListener(ClickHost owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		ClickHost.showEndPicker(this.owner);
	}
}
