package app.ui;

import android.content.DialogInterface;

/**
 * ConfigTabPage delete-after-upload warning, acknowledged.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
  public final DeleteAllCheckListener owner;

  public CancelClickListener(DeleteAllCheckListener ref) {
    this.owner = ref;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
