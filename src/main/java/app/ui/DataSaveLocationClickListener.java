package app.ui;

import android.view.View;

/**
 * ConfigTab section4 row4: where records are saved.
 */
public class DataSaveLocationClickListener implements View.OnClickListener {
    public final ConfigTab owner;

    public DataSaveLocationClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfigTab.triggerShowDataSaveOptionsDialog(owner);
    }
}
