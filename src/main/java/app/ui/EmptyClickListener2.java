package app.ui;

import android.view.View;

public class EmptyClickListener2 implements View.OnClickListener {
    public final SearchTabView owner;

    public EmptyClickListener2(SearchTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
