package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * ConfigTab quick configuration confirmed: applies the level and shows the settings it gives.
 */
public class QuickConfigConfirmClickListener implements DialogInterface.OnClickListener {
    public final ConfigTab owner;
    public final int level;

    public QuickConfigConfirmClickListener(ConfigTab owner, int level) {
        this.owner = owner;
        this.level = level;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigManager.resetSlot(ConfigTab.getContext(owner), level);
        ConfigManager.applyStoredKeepingDays(ConfigTab.getContext(owner));
        owner.refreshSettings();
        owner.notifyUpdate();
    }
}
