package app.ui;

import android.view.View;

public class SortByUploadedListener implements View.OnClickListener {
    public final CallLogTab owner;

    public SortByUploadedListener(CallLogTab callLogTab) {
        this.owner = callLogTab;
    }

    @Override
    public void onClick(View v) {
        CallLogTab.sortBy(this.owner, 3, true);
    }
}
