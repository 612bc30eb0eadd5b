package app.ui;

import android.content.DialogInterface;

// The negative button of a CallDetailView dialog: closes the dialog.
public class CancelClickListener3 implements DialogInterface.OnClickListener {
    public final CallDetailView owner;

    public CancelClickListener3(CallDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
