package app.ui;

import android.content.DialogInterface;

public class DeleteAfterUploadCancelListener implements DialogInterface.OnClickListener {
  public final DeleteAllCheckListener owner;

  public DeleteAfterUploadCancelListener(DeleteAllCheckListener ref) {
    this.owner = ref;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
