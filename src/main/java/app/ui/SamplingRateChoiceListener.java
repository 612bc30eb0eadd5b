/*
 * Stores the tapped choice's index as the RecordDetailPage's selected index; the dialog is not
 * closed here.
 */
package app.ui;

import android.content.DialogInterface;

public class SamplingRateChoiceListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public SamplingRateChoiceListener(RecordDetailPage owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        RecordDetailPage.setSelectedIndex(this.owner, which);
    }
}
