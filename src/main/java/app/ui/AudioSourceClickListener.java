package app.ui;

import android.view.View;

public class AudioSourceClickListener implements View.OnClickListener {
	public final RecordDetailPage owner;

	@Override public void onClick(View v) {
		RecordDetailPage.runSourceDialog(owner);
	}

	public AudioSourceClickListener(RecordDetailPage owner) {
		this.owner = owner;
	}
}
