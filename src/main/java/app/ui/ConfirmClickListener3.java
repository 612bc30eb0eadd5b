package app.ui;

import android.content.DialogInterface;

public class ConfirmClickListener3 implements DialogInterface.OnClickListener {
    public final RecordTabView owner;

    public ConfirmClickListener3(RecordTabView abK) {
        this.owner = abK;
    }

    public void onClick(DialogInterface dialog, int which) {
        RecordTabView.refreshTabs(this.owner);
    }
}
