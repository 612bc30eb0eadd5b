package app.ui;

import android.view.View;

/** End date button of the old search tab: opens the date picker for the end of the range. */
public class RefreshClickListener implements View.OnClickListener {
    public final SearchTabView owner;

    public RefreshClickListener(SearchTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SearchTabView.callShowEndPicker(owner);
    }
}
