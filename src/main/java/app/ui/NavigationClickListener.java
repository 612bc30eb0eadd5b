package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

/**
 * Search button of the old search tab: keeps the search and opens its results.
 */
public class NavigationClickListener implements View.OnClickListener {
    public final SearchTabView owner;

    public NavigationClickListener(SearchTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (SearchTabView.callRunSearch(owner)) {
            ((UIMainActivity) SearchTabView.getController(owner)).checkPasswordAndSearch();
        }
    }
}
