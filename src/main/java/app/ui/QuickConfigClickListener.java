package app.ui;

import android.view.View;

/**
 * ConfigTab quick configuration buttons: the button's place is the level asked for.
 */
public class QuickConfigClickListener implements View.OnClickListener {
    public final ConfigTab owner;

    public QuickConfigClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int level = ConfigTab.getQuickConfigButtons(owner).indexOf(v);
        if (level >= 0) {
            ConfigTab.triggerConfirmQuickConfig(owner, level);
        }
    }
}
