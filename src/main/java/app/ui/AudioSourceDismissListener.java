package app.ui;

import android.content.DialogInterface;

public class AudioSourceDismissListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage controller;

    public AudioSourceDismissListener(RecordDetailPage paramRecordDetailPage) {
        this.controller = paramRecordDetailPage;
    }


    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        try {
            paramDialogInterface.dismiss();
        } catch (Exception e) {
            RecordDetailPage.getProgressTracker(controller).log(StringUnscrambler.xorUnscramble("") + e.getMessage());
        }
    }
}
