package app.ui;

import android.content.DialogInterface;

public class AgcNoticeCloseDialogListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public AgcNoticeCloseDialogListener(RecordDetailPage owner2) {
        this.owner = owner2;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
