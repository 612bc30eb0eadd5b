package app.ui;

import android.view.View;

/**
 * ConfigTab auto delete (keep days) row: asks how many days records are kept.
 */
public class PresetClickListener implements View.OnClickListener {
    public final ConfigTab owner;

    public PresetClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfigTab.triggerOpenAutoDeleteDialog(owner);
    }
}
