/*
 * Dialog click handler that calls RecordTabView.refreshTabs for its owner, whatever button index
 * it receives.
 */
package app.ui;

import android.content.DialogInterface;

public class RecordTabFileDeleteClickListener implements DialogInterface.OnClickListener {
    public final RecordTabView owner;

    public RecordTabFileDeleteClickListener(RecordTabView owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        RecordTabView.refreshTabs(this.owner);
    }
}
