/*
 * Click listener that asks RecordTabView to apply sort option 2 with the flag true and reload.
 */
package app.ui;

import android.view.View;

public class SortByNameClickListener implements View.OnClickListener {
    public final RecordTabView owner;

    public SortByNameClickListener(RecordTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        RecordTabView.applySortAndReload(owner, 2, true);
    }
}
