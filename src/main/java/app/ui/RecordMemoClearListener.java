/*
 * Click listener that empties the memo text view of its UIRecordMemoActivity, fetched through that
 * activity's static getMemoView accessor.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordMemoActivity;

public class RecordMemoClearListener implements View.OnClickListener {
	public final UIRecordMemoActivity activity;
	@Override
	public void onClick(View v) {
		UIRecordMemoActivity.getMemoView(activity).setText("");
	}
	public RecordMemoClearListener(UIRecordMemoActivity activity) {
		super();
		this.activity = activity;
	}
}
