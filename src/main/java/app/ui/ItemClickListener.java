/*
 * Click listener bound to one record id: it casts the RecordListAdapter's host to UIMainActivity
 * and asks it to open that record's detail.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class ItemClickListener implements View.OnClickListener{
	public final RecordListAdapter owner;
	public final long itemId;
	@Override
	public void onClick(View v) {
		UIMainActivity activity = (UIMainActivity) RecordListAdapter.getHost(owner);
		activity.openRecordDetail(itemId);
	}
	public ItemClickListener(RecordListAdapter owner, long itemId) {
		super();
		this.owner = owner;
		this.itemId = itemId;
	}
}
