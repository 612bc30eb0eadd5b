/*
 * Checkbox click handler for a call log adapter row. The view's tag holds the row position, and
 * the handler toggles that position's check flag. When the flag becomes set it stores the row's id
 * and path from the shared cursor; when cleared it stores 0 and an empty string. The cursor
 * position is saved before the update and restored after it.
 */
package app.ui;

import android.view.View;

public class CursorRowCheckListener implements View.OnClickListener {

  public final CallLogAdapter owner;

  public CursorRowCheckListener(final CallLogAdapter adapter) {
    owner = adapter;
  }

  @Override
  public void onClick(final View view) {
    owner.log.write(RegistryStore.decodeString("") + view + NumberFormatter.decodeText(""));
    int position = ((Integer)view.getTag()).intValue();
    int savedPosition = owner.cursor.getPosition();
    // A position at or past the cursor's count leaves the arrays untouched.
    if(owner.cursor.getCount() > position) {
      owner.cursor.moveToPosition(position);
      CallLogAdapter.getCheckedOf(owner)[position] = !CallLogAdapter.getCheckedOf(owner)[position];
      if(CallLogAdapter.getCheckedOf(owner)[position]) {
        CallLogAdapter.getIdsOf(owner)[position] = owner.cursor.getInt(owner.cursor.getColumnIndex(RegistryStore.decodeString("")));
        CallLogAdapter.getPathsOf(owner)[position] = owner.cursor.getString(owner.cursor.getColumnIndex(NumberFormatter.decodeText("")));
      } else {
        CallLogAdapter.getIdsOf(owner)[position] = 0;
        CallLogAdapter.getPathsOf(owner)[position] = "";
      }
    }
    owner.cursor.moveToPosition(savedPosition);
  }
}
