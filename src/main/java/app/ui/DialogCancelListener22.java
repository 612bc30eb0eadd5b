package app.ui;

import android.content.DialogInterface;

public class DialogCancelListener22 implements DialogInterface.OnClickListener {

  public final CallDetailView owner;

  public DialogCancelListener22(final CallDetailView view) {
    owner = view;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int i) {
    dialog.cancel();
  }
}
