package app.ui;

import android.view.View;

public class SearchNotUploadedClickListener implements View.OnClickListener {
    public final SearchTabView owner;

    public SearchNotUploadedClickListener(SearchTabView host) {this.owner = host;}

    @Override
    public void onClick(View v) {
    }
}
