/*
 * Positive-button handler of the call log delete dialog; it reaches the call log tab through the
 * enclosing DeleteDialogClickListener's host.
 */
package app.ui;

import android.content.DialogInterface;

/*
 * 삭제 확인 리스너. 체크된 항목 여부에 따라 후속 동작을 결정.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteDialogClickListener host;

    public DeleteConfirmListener(DeleteDialogClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With selected entries it opens the delete dialog for them; with none it only resets the
        // list. The dialog is cancelled in both cases.
        if (CallLogTab.getAdapter(this.host.host).hasSelectedEntries()) {
            CallLogTab.showDeleteDialogFor(this.host.host);
        } else {
            CallLogTab.resetList(this.host.host);
        }
        dialog.cancel();
    }
}
