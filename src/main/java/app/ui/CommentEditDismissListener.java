/*
 * Dismisses a dialog when one of its buttons is clicked, and writes any exception from the dismiss
 * to the CallDetailView logger.
 */
package app.ui;

import android.content.DialogInterface;

public class CommentEditDismissListener implements DialogInterface.OnClickListener {
    public final CallDetailView detailView;

    public CommentEditDismissListener(CallDetailView v) {
        this.detailView = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // The log line is a decoded prefix followed by the exception message, so a dismiss
            // failure is recorded and never propagates.
            this.detailView.logger.log(new StringBuilder().insert(0, DialogLogStrings.decode("")).append(e.getMessage()).toString());
        }
    }
}
