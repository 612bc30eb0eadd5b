package app.ui;

import android.content.DialogInterface;

public class DialogCancelListener2 implements DialogInterface.OnClickListener {
  public final DeleteAllCheckListener owner;

  public DialogCancelListener2(DeleteAllCheckListener ref) {
    this.owner = ref;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
