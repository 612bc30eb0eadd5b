/*
 * Dialog button handler that cancels the dialog it is attached to, for any button index it
 * receives.
 */
package app.ui;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final DeleteAllConfirmListener owner;

    public DialogCancelListener(DeleteAllConfirmListener deleteAllConfirmListener) {
        this.owner = deleteAllConfirmListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
