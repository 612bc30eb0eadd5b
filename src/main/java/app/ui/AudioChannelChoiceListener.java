/*
 * Dialog choice handler that stores the tapped item index on the owning record detail page, doing
 * nothing else with the dialog.
 */
package app.ui;

import android.content.DialogInterface;

public class AudioChannelChoiceListener implements DialogInterface.OnClickListener {

  public final RecordDetailPage owner;

  public AudioChannelChoiceListener(final RecordDetailPage page) {
    owner = page;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int i) {
    RecordDetailPage.setSelectedIndex(owner, i);
  }
}
