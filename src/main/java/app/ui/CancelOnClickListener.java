/*
 * Dialog click handler tied to a CallDetailView; every button press, whatever its index, just
 * cancels the dialog.
 */
package app.ui;

import android.content.DialogInterface;

public class CancelOnClickListener implements DialogInterface.OnClickListener {
    public final CallDetailView owner;

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public CancelOnClickListener(CallDetailView owner) {
        this.owner = owner;
    }
}
