/*
 * Handles a click by calling UIMainActivity.switchTabFor with the stored activity and the fixed
 * value 2, ignoring which view was clicked.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class ActivityOpenClickListener implements View.OnClickListener {
	public final UIMainActivity activity;

	public ActivityOpenClickListener(UIMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		UIMainActivity.switchTabFor(this.activity, 2);
	}
}
