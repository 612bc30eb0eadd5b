/*
 * Click listener that asks its UIMainActivity, through the static switchTabFor, to switch to tab
 * 4.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class ReportTabClickListener implements View.OnClickListener {
	public final UIMainActivity activity;
	@Override
	public void onClick(View v) {
		UIMainActivity.switchTabFor(activity, 4);
	}
	public ReportTabClickListener(UIMainActivity activity) {
		super();
		this.activity = activity;
	}
}
