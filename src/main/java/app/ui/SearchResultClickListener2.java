package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UISearchResultActivity;

public class SearchResultClickListener2 implements android.view.View.OnClickListener {

  public final UISearchResultActivity activity;

  public SearchResultClickListener2(final UISearchResultActivity uISearchResultActivity) {
    this.activity = uISearchResultActivity;
  }

  @Override
  public void onClick(final View view) {
    UISearchResultActivity.reloadWithLevel(this.activity, 2, true);
  }
}
