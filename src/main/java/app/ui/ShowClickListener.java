package app.ui;

import android.view.View;

/**
 * ConfigTab section5 row3 button: exports the records to CSV.
 */
public class ShowClickListener implements View.OnClickListener {
    public final ConfigTab owner;

    public ShowClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfigTab.triggerStartCloudBackupTask(owner);
    }
}
