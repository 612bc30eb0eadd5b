/*
 * Click listener that applies preset 2 to its owning SearchTabView through the view's static
 * helper.
 */
package app.ui;

import android.view.View;

/**
 * SearchTabView의 버튼 클릭 리스너
 */
public class SearchTabYesterdayClickListener implements View.OnClickListener {
	public final SearchTabView owner;

	@Override
	public void onClick(View v) {
		SearchTabView.callApplyPreset(owner, 2);
	}

	public SearchTabYesterdayClickListener(SearchTabView owner) {
		this.owner = owner;
	}
}
