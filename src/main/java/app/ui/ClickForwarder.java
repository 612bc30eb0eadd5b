package app.ui;

import android.view.View;

public class ClickForwarder implements View.OnClickListener {
    public final RecordDetailPage owner;
    public ClickForwarder(RecordDetailPage o) { this.owner = o; }
    @Override public void onClick(View v) { RecordDetailPage.runRecLibDialog(owner); }
}
