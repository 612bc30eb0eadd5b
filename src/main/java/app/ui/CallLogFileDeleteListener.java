package app.ui;

import android.content.DialogInterface;

/**
 * Yes of the call log tab's "delete the saved files" dialog: deletes the checked rows and their files.
 */
public class CallLogFileDeleteListener implements DialogInterface.OnClickListener {
    public final CallLogTab owner;

    public CallLogFileDeleteListener(CallLogTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CallLogTab.resetList(this.owner);
    }
}
