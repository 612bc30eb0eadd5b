/*
 * Cancel-button handler for a delete dialog on the detail screen; it only cancels the dialog and
 * does not act on the activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIDetailActivity;

public class DetailDeleteCancelClickListener implements DialogInterface.OnClickListener {

  public final UIDetailActivity activity;

  public DetailDeleteCancelClickListener(final UIDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int i) {
    dialog.cancel();
  }
}
