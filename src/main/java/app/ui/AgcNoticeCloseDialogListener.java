/*
 * Closes a RecordDetailPage dialog by cancelling it, whatever button was pressed; the stored owner
 * page is not consulted.
 */
package app.ui;

import android.content.DialogInterface;

public class AgcNoticeCloseDialogListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public AgcNoticeCloseDialogListener(RecordDetailPage owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
