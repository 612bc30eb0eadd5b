package app.ui;

import android.content.DialogInterface;

public class DetailChoiceListener2 implements DialogInterface.OnClickListener {

  public final RecordDetailPage owner;

  public DetailChoiceListener2(final RecordDetailPage page) {
    owner = page;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int i) {
    RecordDetailPage.setSelectedIndex(owner, i);
  }
}
