package app.ui;

import android.view.View;

public class ActionClickListener4 implements View.OnClickListener {
    public final ConfigTab owner;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.owner.refreshNoticeText();
    }

    public ActionClickListener4(ConfigTab owner) {
        this.owner = owner;
    }
}
