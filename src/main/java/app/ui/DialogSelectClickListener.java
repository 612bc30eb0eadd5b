/*
 * Records the tapped list item index on the RecordDetailPage. ConfigDialogClickListener later
 * reads that index back and stores it plus one.
 */
package app.ui;

import android.content.DialogInterface;

public class DialogSelectClickListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public DialogSelectClickListener(RecordDetailPage recordDetailPage) {
        this.owner = recordDetailPage;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        RecordDetailPage.setSelectedIndex(owner, which);
    }
}
