/*
 * Dialog button handler that cancels the dialog first and then finishes the UIDetailMemoActivity
 * it was built with, closing the memo screen.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIDetailMemoActivity;

public class MemoDiscardListener implements DialogInterface.OnClickListener {
	public final UIDetailMemoActivity memoActivity;

	public MemoDiscardListener(UIDetailMemoActivity memoActivity) {
		this.memoActivity = memoActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		memoActivity.finish();
	}
}
