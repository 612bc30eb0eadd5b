/*
 * Confirm-dialog handler nested under a delete-confirm listener. It reaches the record tab view
 * through owner.owner, shows a further delete confirmation when the adapter has a selected item,
 * and otherwise refreshes the tabs.
 */
package app.ui;

import android.content.DialogInterface;

public class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

  public final DeleteConfirmClickListener owner;

  public ConfirmDialogClickListener(final DeleteConfirmClickListener listener) {
    owner = listener;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int i) {
    if(RecordTabView.getAdapter(owner.owner).hasSelectedItem()) {
      RecordTabView.showDeleteConfirm(owner.owner);
    } else {
      RecordTabView.refreshTabs(owner.owner);
    }
  }
}
