package app.ui;

import android.view.View;

/**
 * Cancel button of the recordings tab's edit bar: back to the normal bar, selection off.
 */
public class CloseClickListener implements View.OnClickListener {
	public final RecordTabView owner;

	public CloseClickListener(RecordTabView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.showDefaultLayout();
	}
}
