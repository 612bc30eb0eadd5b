/*
 * Click handler that reloads the search result activity through reloadWithLevel with level 2 and
 * true; the meaning of both arguments lies in that method.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UISearchResultActivity;

public class SearchResultSortByNameClickListener implements android.view.View.OnClickListener {

  public final UISearchResultActivity activity;

  public SearchResultSortByNameClickListener(final UISearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View view) {
    UISearchResultActivity.reloadWithLevel(this.activity, 2, true);
  }
}
