package app.ui;

import android.content.DialogInterface;

public class CancelClickListener2 implements DialogInterface.OnClickListener {

    public final RecordTabView owner;

    public CancelClickListener2(RecordTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
