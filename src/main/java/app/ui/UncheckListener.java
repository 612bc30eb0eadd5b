package app.ui;

import android.view.View;

/**
 * ConfigTab manual record check box.
 */
public class UncheckListener implements View.OnClickListener {
    public final ConfigTab owner;

    public UncheckListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfigTab.triggerApplyAutoRecord(owner, false);
    }
}
