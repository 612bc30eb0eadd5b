/*
 * Dialog choice handler that records the tapped item index on the owning record detail page, with
 * no other effect.
 */
package app.ui;

import android.content.DialogInterface;

public class DetailChoiceListener implements DialogInterface.OnClickListener {

  public final RecordDetailPage owner;

  public DetailChoiceListener(final RecordDetailPage page) {
    owner = page;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int i) {
    RecordDetailPage.setSelectedIndex(owner, i);
  }
}
