package app.ui;

import android.view.View;

public class NoOpClickListener3 implements View.OnClickListener {
    public final SearchTabView owner;

    public NoOpClickListener3(SearchTabView searchTabView) {
        this.owner = searchTabView;
    }

    @Override
    public void onClick(View view) {
    }
}
