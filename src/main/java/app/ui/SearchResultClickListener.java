/*
 * Click handler that reloads the search result screen through reloadWithLevel, passing level 3 and
 * true.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UISearchResultActivity;

public class SearchResultClickListener implements View.OnClickListener {
    public final UISearchResultActivity activity;

    public SearchResultClickListener(UISearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UISearchResultActivity.reloadWithLevel(activity, 3, true);
    }
}
