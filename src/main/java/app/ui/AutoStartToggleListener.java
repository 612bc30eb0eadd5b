package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.Svc.DataManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * ConfigTab section4 row5 check box: cloud backup on (asks which cloud) or off.
 */
public class AutoStartToggleListener implements View.OnClickListener {
    public final ConfigTab owner;

    public AutoStartToggleListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ConfigTab.getSection4Row5Check(owner).isChecked()) {
            owner.showCloudBackupSelect();
        } else {
            ConfigManager.saveStatusFlag(ConfigTab.getContext(owner), false);
            ConfigTab.getSection4Row6Check(owner).setEnabled(false);
            DataManagerSvc.stopUploadThread();
        }
    }
}
