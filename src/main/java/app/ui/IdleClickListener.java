package app.ui;

import android.view.View;

public class IdleClickListener implements View.OnClickListener {
	public final ClickHost host;

	public IdleClickListener(ClickHost host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
	}
}
