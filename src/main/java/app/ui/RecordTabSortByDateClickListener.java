package app.ui;

import android.view.View;

public class RecordTabSortByDateClickListener implements View.OnClickListener {
    public final RecordTabView owner;

    public RecordTabSortByDateClickListener(RecordTabView f) {
        super();
        this.owner = f;
    }

    @Override
    public void onClick(View v) {
        RecordTabView.applySortAndReload(owner, 1, true);
    }
}
