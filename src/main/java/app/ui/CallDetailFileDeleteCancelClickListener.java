package app.ui;

import android.content.DialogInterface;

// The negative button of a CallDetailView dialog: closes the dialog.
public class CallDetailFileDeleteCancelClickListener implements DialogInterface.OnClickListener {
    public final CallDetailView owner;

    public CallDetailFileDeleteCancelClickListener(CallDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
