package app.ui;

import android.content.DialogInterface;

public class DialogCancelListener5 implements DialogInterface.OnClickListener {

  public final StateChangeTask owner;

  public DialogCancelListener5(final StateChangeTask task) {
    owner = task;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int i) {
    dialog.cancel();
  }
}
