package app.ui;

import android.view.View;

/**
 * ConfigTab section4 row4: where records are saved.
 */
public class ScreenClickListener2 implements View.OnClickListener {
    public final ConfigTab owner;

    public ScreenClickListener2(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfigTab.triggerShowDataSaveOptionsDialog(owner);
    }
}
