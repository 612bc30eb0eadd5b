/*
 * Dialog click listener that cancels the dialog whichever button was pressed, which runs its
 * cancel handling and closes it.
 */
package app.ui;

import android.content.DialogInterface;

public class RecordTabFileDeleteCancelClickListener implements DialogInterface.OnClickListener {

    public final RecordTabView owner;

    public RecordTabFileDeleteCancelClickListener(RecordTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
