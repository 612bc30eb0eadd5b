/*
 * Dialog button listener that dismisses its dialog; an exception from dismiss is caught and logged
 * through the owner page's progress tracker instead of propagating.
 */
package app.ui;

import android.content.DialogInterface;

public class MicSamplingDismissListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public MicSamplingDismissListener(RecordDetailPage callOptionsTab) {
        super();
        owner = callOptionsTab;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            RecordDetailPage.getProgressTracker(owner).debug(StringDecoder2.decode("") + e.getMessage());
        }
    }
}
