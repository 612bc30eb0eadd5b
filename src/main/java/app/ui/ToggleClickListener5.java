package app.ui;

import android.view.View;

public class ToggleClickListener5 implements View.OnClickListener {

    public final ConfigTab owner;

    public ToggleClickListener5(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfigTab.triggerApplyAutoRecord(owner, true);
    }
}
