/*
 * View click listener bound to a SearchTabView, which it keeps in a final field.
 */
package app.ui;

import android.view.View;

public class SearchOutgoingClickListener implements View.OnClickListener {
    public final SearchTabView owner;

    public SearchOutgoingClickListener(SearchTabView searchTabView) {
        this.owner = searchTabView;
    }

    @Override
    public void onClick(View view) {
    }
}
