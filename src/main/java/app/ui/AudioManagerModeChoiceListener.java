package app.ui;

import android.content.DialogInterface;

public class AudioManagerModeChoiceListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage controller;
    public AudioManagerModeChoiceListener(RecordDetailPage paramRecordDetailPage) {
        controller = paramRecordDetailPage;
    }
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        RecordDetailPage.setSelectedIndex(controller, paramInt);
    }
}
