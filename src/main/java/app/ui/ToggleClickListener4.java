package app.ui;

import android.view.View;

public class ToggleClickListener4 implements View.OnClickListener {
    public final RecordTabView owner;

    public ToggleClickListener4(RecordTabView f) {
        super();
        this.owner = f;
    }

    @Override
    public void onClick(View v) {
        RecordTabView.applySortAndReload(owner, 1, true);
    }
}
