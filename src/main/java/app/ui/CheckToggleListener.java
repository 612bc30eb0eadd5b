/*
 * Click listener that flips the checked state of one row in a CallLogAdapter2, taking the row
 * position from the clicked view's tag. A newly checked row stores that row's cursor int and
 * string columns in the adapter's parallel arrays, and an unchecked row resets them to 0 and the
 * empty string.
 */
package app.ui;

import android.view.View;

public class CheckToggleListener implements View.OnClickListener {
	public final CallLogAdapter2 adapter;

	@Override
	public void onClick(View v) {
		adapter.logger.debug(TypeActivity.xorChars("")+v+KeyCodec.decode(""));

		// The tag must be an Integer, or this cast throws.
		int pos = (Integer) v.getTag();
		int cur = adapter.cursor.getPosition();

		// A position at or past the cursor count is ignored, which keeps both the cursor move and
		// the array writes inside their range.
		if (adapter.cursor.getCount() > pos) {
			adapter.cursor.moveToPosition(pos);
			CallLogAdapter2.getCheckedStates(adapter)[pos] = !CallLogAdapter2.getCheckedStates(adapter)[pos];
			if (CallLogAdapter2.getCheckedStates(adapter)[pos]) {
				CallLogAdapter2.getSelectedIds(adapter)[pos] = adapter.cursor.getInt(adapter.cursor.getColumnIndex(TypeActivity.xorChars("")));
				CallLogAdapter2.getSelectedNumbers(adapter)[pos] = adapter.cursor.getString(adapter.cursor
						.getColumnIndex(KeyCodec.decode("")));
			} else {
				CallLogAdapter2.getSelectedIds(adapter)[pos] = 0;
				CallLogAdapter2.getSelectedNumbers(adapter)[pos] = "";
			}
		}

		// Puts the shared adapter cursor back where it was, so other code reading adapter.cursor
		// does not see it moved.
		adapter.cursor.moveToPosition(cur);
	}

	public CheckToggleListener(CallLogAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}
}
