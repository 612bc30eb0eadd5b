package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.model.ResRegCoupon;
import com.zenvadex.smartlogplus.models.KBCapitalContactData;

/**
 * Check box of a recordings row: marks the row's record and file for deletion, or unmarks them.
 */
public class RecordRowCheckClickListener implements View.OnClickListener {
	public final RecordListAdapter owner;

	public RecordRowCheckClickListener(RecordListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		int position = ((Integer) view.getTag()).intValue();
		int savedPosition = owner.cursor.getPosition();
		if (owner.cursor.getCount() > position) {
			owner.cursor.moveToPosition(position);
			RecordListAdapter.getCheckedOf(owner)[position] = !RecordListAdapter.getCheckedOf(owner)[position];
			if (RecordListAdapter.getCheckedOf(owner)[position]) {
				RecordListAdapter.getIdsOf(owner)[position] = owner.cursor.getInt(owner.cursor.getColumnIndex(KBCapitalContactData.decode("")));
				RecordListAdapter.getPathsOf(owner)[position] = owner.cursor.getString(owner.cursor.getColumnIndex(ResRegCoupon.decode("")));
			} else {
				RecordListAdapter.getIdsOf(owner)[position] = 0;
				RecordListAdapter.getPathsOf(owner)[position] = "";
			}
		}
		owner.cursor.moveToPosition(savedPosition);
	}
}
