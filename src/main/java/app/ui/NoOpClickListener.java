package app.ui;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
	public final ClickHost host;

	public NoOpClickListener(ClickHost host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
	}
}
