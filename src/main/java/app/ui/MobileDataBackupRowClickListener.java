package app.ui;

import android.view.View;

/**
 * ConfigTab section4 row6: clicks its check box.
 */
public class MobileDataBackupRowClickListener implements View.OnClickListener {
    public final ConfigTab owner;

    public MobileDataBackupRowClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ConfigTab.getSection4Row6Check(owner) != null) {
            ConfigTab.getSection4Row6Check(owner).performClick();
        }
    }
}
