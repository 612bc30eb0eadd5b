package app.ui;

import android.view.View;



/**
 * RecordDetailPage (page 60): hidden delay row.
 */
public class HiddenDelayClickListener implements View.OnClickListener {
    public final RecordDetailPage owner;

    public HiddenDelayClickListener(RecordDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        RecordDetailPage.runHiddenDelayDialog(owner);
    }
}
