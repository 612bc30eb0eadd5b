package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class Tab3ClickListener implements View.OnClickListener {
	public final UIMainActivity activity;

	public Tab3ClickListener(UIMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		UIMainActivity.switchTabFor(this.activity, 3);
	}
}
