/*
 * Dialog button listener that switches the main activity to page 4 on a click. ConfigTab's host
 * must be a UIMainActivity, or the cast throws.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIMainActivity;

/**
 * <H1>ConfigTab에서 사용하는 다이얼로그 리스너</H1>
 */
public class TabSwitchDialogListener implements DialogInterface.OnClickListener {
	public final ConfigTab owner;

	public TabSwitchDialogListener(ConfigTab owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((UIMainActivity) ConfigTab.getHost(owner)).showPage(4);
	}
}
