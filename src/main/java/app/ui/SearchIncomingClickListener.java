/*
 * Click listener that holds a reference to its search tab view and takes no action when clicked.
 */
package app.ui;

import android.view.View;

public class SearchIncomingClickListener implements View.OnClickListener {
    public final SearchTabView owner;

    public SearchIncomingClickListener(SearchTabView contactTab) {
        owner = contactTab;
    }

    @Override
    public void onClick(View v) {
    }
}
