/*
 * Tap handler that has RecordTabView apply sort mode 1 with the flag true and reload the owner's
 * list.
 */
package app.ui;

import android.view.View;

public class RecordTabSortByDateClickListener implements View.OnClickListener {
    public final RecordTabView owner;

    public RecordTabSortByDateClickListener(RecordTabView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        RecordTabView.applySortAndReload(owner, 1, true);
    }
}
