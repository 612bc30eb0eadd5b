package app.ui;

import android.view.View;

public class ToggleClickListener3 implements View.OnClickListener {
    public final ConfigTabPage owner;

    public ToggleClickListener3(ConfigTabPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ConfigTabPage.invokeApplyAutoRecord(owner, true);
    }
}
