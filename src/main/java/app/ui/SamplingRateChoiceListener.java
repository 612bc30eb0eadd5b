package app.ui;

import android.content.DialogInterface;

public class SamplingRateChoiceListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public SamplingRateChoiceListener(RecordDetailPage owner2) {
        this.owner = owner2;
    }

    public void onClick(DialogInterface dialog, int which) {
        RecordDetailPage.setSelectedIndex(this.owner, which);
    }
}
