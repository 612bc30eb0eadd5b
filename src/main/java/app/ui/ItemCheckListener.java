package app.ui;

import android.view.View;

/**
 * Check box of a call-history row: marks the row's record for the selection, or unmarks it.
 */
public class ItemCheckListener implements View.OnClickListener {
  public final ContactsCursorAdapter owner;

  public ItemCheckListener(ContactsCursorAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    int position = ((Integer) view.getTag()).intValue();
    int savedPosition = owner.cursor.getPosition();
    if (owner.cursor.getCount() > position) {
      owner.cursor.moveToPosition(position);
      ContactsCursorAdapter.getChecked(owner)[position] = !ContactsCursorAdapter.getChecked(owner)[position];
      if (ContactsCursorAdapter.getChecked(owner)[position]) {
        ContactsCursorAdapter.getIds(owner)[position] = owner.cursor.getInt(owner.cursor.getColumnIndex(PreferenceStore.unscramble("")));
        ContactsCursorAdapter.getNames(owner)[position] = owner.cursor.getString(owner.cursor.getColumnIndex(PreferenceStore.unscramble("")));
      } else {
        ContactsCursorAdapter.getIds(owner)[position] = 0;
        ContactsCursorAdapter.getNames(owner)[position] = "";
      }
    }
    owner.cursor.moveToPosition(savedPosition);
  }
}
