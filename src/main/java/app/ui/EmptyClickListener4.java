package app.ui;

import android.view.View;

public class EmptyClickListener4 implements View.OnClickListener {
    public final SearchTabView owner;

    public EmptyClickListener4(SearchTabView host) {this.owner = host;}

    @Override
    public void onClick(View v) {
    }
}
