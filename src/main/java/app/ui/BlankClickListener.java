package app.ui;

import android.view.View;

public class BlankClickListener implements View.OnClickListener {
    public final SearchTabView owner;

    public BlankClickListener(SearchTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
