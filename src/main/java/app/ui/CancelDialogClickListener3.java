package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIDetailActivity;

public class CancelDialogClickListener3 implements DialogInterface.OnClickListener {

  public final UIDetailActivity activity;

  public CancelDialogClickListener3(final UIDetailActivity uIDetailActivity) {
    this.activity = uIDetailActivity;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int i) {
    dialog.cancel();
  }
}
