package app.ui;

import android.view.View;

public class ActionClickListener5 implements View.OnClickListener {
    public final SearchTabView owner;

    public ActionClickListener5(SearchTabView searchTabView) {
        this.owner = searchTabView;
    }

    @Override
    public void onClick(View view) {

        SearchTabView.callShowEndPicker(owner);
    }
}
