package app.ui;

import android.view.View;

public class RefreshClickListener3 implements View.OnClickListener {

    public final ConfigTab owner;

    public RefreshClickListener3(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ConfigTab.triggerShowLogDeleteDialog(owner);
    }
}
