/*
 * Toggles the checked flag of the list row whose position is stored in the clicked view's tag.
 * When the row becomes checked, its id and path are copied from the adapter's cursor into parallel
 * arrays; when unchecked, they are reset to 0 and an empty string. The cursor is moved to that row
 * to read it and then returned to its prior position, so the adapter's own cursor use is not
 * disturbed.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.model.ResFilePublicKey;
import com.zenvadex.smartlogplus.model.ResUserLogin;

public class SelectionToggleListener implements View.OnClickListener
{
	public final RecordingListAdapter adapter;

	public SelectionToggleListener(RecordingListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view)
	{
		adapter.log.debug(ResUserLogin.decode(""));

		// The tag must hold an Integer row position set by the adapter, or the cast fails.
		int selectedPosition = (Integer)view.getTag();

		int currentPosition = adapter.cursor.getPosition();

		// Positions at or past the cursor's count are ignored; for example, with count 5 a tag of
		// 5 leaves the arrays unchanged.
		if (adapter.cursor.getCount() > selectedPosition)
		{
			adapter.cursor.moveToPosition(selectedPosition);
			RecordingListAdapter.getCheckedItems(adapter)[selectedPosition] = !RecordingListAdapter.getCheckedItems(adapter)[selectedPosition];

			if (RecordingListAdapter.getCheckedItems(adapter)[selectedPosition])
			{
				RecordingListAdapter.getSelectedIds(adapter)[selectedPosition] = adapter.cursor.getInt(adapter.cursor.getColumnIndex(ResFilePublicKey.decode("")));
				RecordingListAdapter.getSelectedPaths(adapter)[selectedPosition] = adapter.cursor.getString(adapter.cursor.getColumnIndex(ResUserLogin.decode("")));
			}
			else
			{
				RecordingListAdapter.getSelectedIds(adapter)[selectedPosition] = 0;
				RecordingListAdapter.getSelectedPaths(adapter)[selectedPosition] = "";
			}
		}

		adapter.cursor.moveToPosition(currentPosition);
	}
}
