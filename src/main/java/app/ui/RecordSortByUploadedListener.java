package app.ui;

import android.view.View;

public class RecordSortByUploadedListener implements View.OnClickListener {
	public final RecordTabView owner;

	@Override public void onClick(View v) {
		RecordTabView.applySortAndReload(owner,3,true);
	}

	public RecordSortByUploadedListener(RecordTabView owner) {
		this.owner = owner;
	}
}
