/*
 * Dialog button handler held by a call detail view; a click only cancels the dialog, with no other
 * effect.
 */
package app.ui;

import android.content.DialogInterface;

public class UploadDeniedCancelListener implements DialogInterface.OnClickListener {

  public final CallDetailView owner;

  public UploadDeniedCancelListener(final CallDetailView view) {
    owner = view;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int i) {
    dialog.cancel();
  }
}
