/*
 * Dialog button handler owned by a state change task; pressing the button only cancels the dialog.
 */
package app.ui;

import android.content.DialogInterface;

public class PurchasedDaysCancelListener implements DialogInterface.OnClickListener {

  public final StateChangeTask owner;

  public PurchasedDaysCancelListener(final StateChangeTask task) {
    owner = task;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int i) {
    dialog.cancel();
  }
}
