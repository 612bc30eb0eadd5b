/*
 * Search button handler: it runs the owning search tab's check through callRunSearch and, only
 * when that returns true, asks the main activity to check the password and search.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MainNavigationListener implements View.OnClickListener {

    public MainNavigationListener(SearchTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (SearchTabView.callRunSearch(owner)) {
            ((UIMainActivity) SearchTabView.getController(owner)).checkPasswordAndSearch();
        }
    }

    public final SearchTabView owner;
}
