package app.ui;

import android.view.View;

public class SearchNotFavoriteClickListener implements View.OnClickListener {
    public final SearchTabView owner;

    public SearchNotFavoriteClickListener(SearchTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
