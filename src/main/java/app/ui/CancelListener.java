package app.ui;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnClickListener {
    public final CallLogTab owner;

    public CancelListener(CallLogTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
