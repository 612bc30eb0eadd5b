package app.ui;

import android.view.View;

public class ClickListener implements View.OnClickListener {
  public final RecordDetailPage owner;

  public ClickListener(RecordDetailPage ref) {
    this.owner = ref;
  }

  @Override
  public void onClick(View view) {
    RecordDetailPage.runMicRecLibDialog(this.owner);
  }
}
