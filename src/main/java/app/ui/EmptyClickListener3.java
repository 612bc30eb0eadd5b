package app.ui;

import android.view.View;

public class EmptyClickListener3 implements View.OnClickListener {
    public final SearchTabView owner;

    public EmptyClickListener3(SearchTabView contactTab) {
        owner = contactTab;
    }

    @Override
    public void onClick(View v) {
    }
}
