package app.ui;

import android.content.DialogInterface;

/**
 * Yes of the call log tab's "delete the saved files" dialog: deletes the checked rows and their files.
 */
public class DialogConfirmListener2 implements DialogInterface.OnClickListener {
    public final CallLogTab owner;

    public DialogConfirmListener2(CallLogTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CallLogTab.resetList(this.owner);
    }
}
