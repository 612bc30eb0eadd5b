/*
 * Dialog button listener that cancels the dialog it belongs to, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public
class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public DialogCancelClickListener(RecordDetailPage callOptionsTab) {
        super();
        owner = callOptionsTab;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
