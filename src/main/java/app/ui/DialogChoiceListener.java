/*
 * Dialog click listener that stores the clicked item index, the which argument, as the
 * RecordDetailPage's selected index.
 */
package app.ui;

import android.content.DialogInterface;

public class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public DialogChoiceListener(RecordDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RecordDetailPage.setSelectedIndex(owner, which);
    }
}
