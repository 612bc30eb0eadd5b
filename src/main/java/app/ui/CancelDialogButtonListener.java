/*
 * Dialog button handler bound to a RecordDetailPage that cancels the dialog on any button and does
 * nothing else.
 */
package app.ui;

import android.content.DialogInterface;

public class CancelDialogButtonListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public CancelDialogButtonListener(RecordDetailPage owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
