/*
 * Closes the dialog when its button is pressed. If dismiss throws, the exception message is logged
 * through the controller's progress tracker instead of leaving the click callback.
 */
package app.ui;

import android.content.DialogInterface;

public class AudioSourceDismissListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage controller;

    public AudioSourceDismissListener(RecordDetailPage controller) {
        this.controller = controller;
    }


    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            RecordDetailPage.getProgressTracker(controller).log(StringUnscrambler.xorUnscramble("") + e.getMessage());
        }
    }
}
