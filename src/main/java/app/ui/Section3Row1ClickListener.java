package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class Section3Row1ClickListener implements View.OnClickListener {
	public final ConfigTab owner;

	@Override public void onClick(View v) {
		((UIMainActivity)ConfigTab.getHost(owner)).showSettingsPage(52);
	}

	public Section3Row1ClickListener(ConfigTab owner) {
		this.owner = owner;
	}
}
