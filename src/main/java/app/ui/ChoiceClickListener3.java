package app.ui;

import android.content.DialogInterface;

public class ChoiceClickListener3 implements DialogInterface.OnClickListener {
    public final RecordDetailPage controller;
    public ChoiceClickListener3(RecordDetailPage paramRecordDetailPage) {
        controller = paramRecordDetailPage;
    }
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        RecordDetailPage.setSelectedIndex(controller, paramInt);
    }
}
