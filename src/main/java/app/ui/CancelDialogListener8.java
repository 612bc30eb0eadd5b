package app.ui;

import android.content.DialogInterface;

public class CancelDialogListener8 implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public CancelDialogListener8(RecordDetailPage owner2) {
        this.owner = owner2;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
