package app.ui;

import android.view.View;

public class OwnerClickListener3 implements View.OnClickListener {
	public final RecordTabView owner;

	@Override public void onClick(View v) {
		RecordTabView.applySortAndReload(owner,3,true);
	}

	public OwnerClickListener3(RecordTabView owner) {
		this.owner = owner;
	}
}
