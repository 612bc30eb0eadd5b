package app.ui;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
  public final RecordDetailPage owner;

  public DismissDialogListener(RecordDetailPage owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      dialog.dismiss();
    } catch (Exception ex) {
      RecordDetailPage.getProgressTracker(this.owner).log(StringDecoder.decode("") + ex.getMessage());
    }
  }
}
