package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * ConfigTab daily statistics notification: item 1 turns it off, item 2 on.
 */
public class DailyStatConfirmListener implements DialogInterface.OnClickListener {
    public final ConfigTab owner;

    public DailyStatConfirmListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean off = ConfigTab.getChoiceIndex(owner) == 0;
        ConfigManager.setPresetDisabled(ConfigTab.getContext(owner), off);
        ConfigTab.getDailyStatValue(owner).setText(ConfigTab.getContext(owner).getString(
                off ? R.string.config_section5_row4_item1 : R.string.config_section5_row4_item2));
    }
}
