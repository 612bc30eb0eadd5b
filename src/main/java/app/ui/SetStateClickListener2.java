package app.ui;

import android.view.View;

/**
 * SearchTabView의 버튼 클릭 리스너
 */
public class SetStateClickListener2 implements View.OnClickListener {
	public final SearchTabView owner;

	@Override
	public void onClick(View v) {
		SearchTabView.callApplyPreset(owner, 2);
	}

	public SetStateClickListener2(SearchTabView owner) {
		this.owner = owner;
	}
}
