package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UISearchResultActivity;

public class SearchResultClickListener7 implements View.OnClickListener {
    public final UISearchResultActivity activity;

    public SearchResultClickListener7(UISearchResultActivity v) {
        this.activity = v;
    }

    @Override
    public void onClick(View v) {
        UISearchResultActivity.reloadWithLevel(this.activity, 1, true);
    }
}
