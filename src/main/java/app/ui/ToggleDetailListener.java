/*
 * Click handler that expands or collapses the two rows of section 5 on ConfigTabPage and swaps the
 * title's trailing arrow to match.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

/**
 * 설정 영역의 표시 여부를 on/off 토글한다.
 */
public class ToggleDetailListener implements View.OnClickListener {
	public final ConfigTabPage owner;

	@Override
	public void onClick(View v) {
		// Only row 1's visibility decides the direction, and row 2 follows it. Anything other than
		// VISIBLE, INVISIBLE included, counts as collapsed, so the click expands.
		if (ConfigTabPage.getSection5Row1(owner).getVisibility() != View.VISIBLE) {
			ConfigTabPage.getSection5Row1(owner).setVisibility(View.VISIBLE);
			ConfigTabPage.getSection5Row2(owner).setVisibility(View.VISIBLE);
			ConfigTabPage.getSection5Title(owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
		} else {
			ConfigTabPage.getSection5Row1(owner).setVisibility(View.GONE);
			ConfigTabPage.getSection5Row2(owner).setVisibility(View.GONE);
			ConfigTabPage.getSection5Title(owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);
		}

	}

	public ToggleDetailListener(ConfigTabPage configTabPage) {
		this.owner = configTabPage;
	}
}
