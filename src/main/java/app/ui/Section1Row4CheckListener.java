package app.ui;

import android.view.View;

public class Section1Row4CheckListener implements View.OnClickListener {
	public final ConfigTab owner;

	public Section1Row4CheckListener(ConfigTab owner) {
		this.owner = owner;
	}

	@Override public void onClick(View v) {
		boolean value = ConfigTab.getSection1Row4Check(owner).isChecked();
		ConfigTab.triggerApplyRow4Setting(owner,value);
	}
}
