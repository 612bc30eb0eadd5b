/*
 * Button click listener that forwards every click to ConfigTab's static update-request trigger for
 * the tab it was built with.
 */
package app.ui;

import android.view.View;

/**
 * <H1>ConfigTab의 버튼 클릭 리스너.</H1>
 *
 */
public class ActionClickListener implements View.OnClickListener {
	public final ConfigTab owner;


	@Override
	public void onClick(View v) {
		ConfigTab.triggerRequestApiUpdate(owner);
	}


	public ActionClickListener(ConfigTab configTab) {
		this.owner = configTab;
	}
}
