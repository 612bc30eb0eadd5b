package app.ui;

import android.content.DialogInterface;

/**
 * Listener that cancels the dialog.
 */
public class RecordTabDeleteCancelListener implements DialogInterface.OnClickListener {

    /** Reference to the parent listener. */
    public final DeleteConfirmClickListener host;

    public RecordTabDeleteCancelListener(final DeleteConfirmClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }

}
