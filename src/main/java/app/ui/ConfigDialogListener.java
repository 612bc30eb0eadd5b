package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class ConfigDialogListener implements DialogInterface.OnClickListener {

    public final ConfigTabPage owner;

    public ConfigDialogListener(ConfigTabPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(ConfigTabPage.getRow4Choice(owner) == 0) {
            ConfigManager.saveDeleteMode(ConfigTabPage.getContext(owner), false);
        } else if(ConfigTabPage.getRow4Choice(owner) == 1) {
            ConfigManager.saveDeleteMode(ConfigTabPage.getContext(owner), true);
        }
    }
}
