/*
 * Clicking the sort-by-date control calls UISearchResultActivity.reloadWithLevel with level 1 and
 * a flag of true for the activity given at construction.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UISearchResultActivity;

public class SearchResultSortByDateClickListener implements View.OnClickListener {
    public final UISearchResultActivity activity;

    public SearchResultSortByDateClickListener(UISearchResultActivity v) {
        this.activity = v;
    }

    @Override
    public void onClick(View v) {
        UISearchResultActivity.reloadWithLevel(this.activity, 1, true);
    }
}
