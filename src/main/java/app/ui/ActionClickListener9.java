package app.ui;

import android.view.View;

public class ActionClickListener9 implements View.OnClickListener {
    public final RecordTabView owner;

    public ActionClickListener9(RecordTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        RecordTabView.applySortAndReload(owner, 2, true);
    }
}
