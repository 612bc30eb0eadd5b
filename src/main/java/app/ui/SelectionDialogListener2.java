package app.ui;

import android.content.DialogInterface;

public class SelectionDialogListener2 implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public SelectionDialogListener2(RecordDetailPage owner2) {
        this.owner = owner2;
    }

    public void onClick(DialogInterface dialog, int which) {
        RecordDetailPage.setSelectedIndex(this.owner, which);
    }
}
