package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UI02ContactActivity;

public class DismissContactDialogListener implements View.OnClickListener {
  public final UI02ContactActivity activity;
  public final ContactDialog dialog;

  public DismissContactDialogListener(UI02ContactActivity activity, ContactDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    try {
      this.dialog.dismiss();
    } catch (Exception ex) {
      this.activity.logger.log(ContactImporterKt.xorDecode("") + ex.getMessage());
    }
  }
}
