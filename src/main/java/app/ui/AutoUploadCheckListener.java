package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Upload;

public class AutoUploadCheckListener implements View.OnClickListener {
    public final ConfigTab owner;

    public AutoUploadCheckListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(ConfigTab.getSection4Row1Check(owner).isChecked()) {
            ConfigTab.triggerUploadChoiceDialog(owner);
        } else {
            Upload.setAutoUpload(ConfigTab.getContext(owner), false);
        }
        ConfigManager.applyStoredKeepingDays(ConfigTab.getContext(owner));
        owner.notifyUpdate();
    }
}
