package app.ui;

import android.view.View;

/** Start date of the old search tab: opens the date picker for the start of the range. */
public class ForwardingClickListener implements View.OnClickListener {
    public final SearchTabView owner;

    public ForwardingClickListener(SearchTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SearchTabView.callShowStartPicker(owner);
    }
}
