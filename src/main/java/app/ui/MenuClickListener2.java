package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MenuClickListener2 implements View.OnClickListener {
	public final UIMainActivity activity;
	@Override
	public void onClick(View v) {
		UIMainActivity.switchTabFor(activity, 4);
	}
	public MenuClickListener2(UIMainActivity activity) {
		super();
		this.activity = activity;
	}
}
