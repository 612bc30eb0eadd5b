package app.ui;

import android.view.View;

public class NoOpClickListener6 implements View.OnClickListener {
    public final ClickHost host;

    public NoOpClickListener6(ClickHost v) {
        this.host = v;
    }

    @Override
    public void onClick(View v) {
    }
}
