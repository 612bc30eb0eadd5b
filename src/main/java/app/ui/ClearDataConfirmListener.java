package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.Svc.DataManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.model.ResRegCoupon;

public class ClearDataConfirmListener implements DialogInterface.OnClickListener {

    public final ConfigTab owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigTab.getLogger(owner).log(ResRegCoupon.decodeString("") + owner.selectedIndex);
        ConfigTab.getSection4Row5Check(owner).setChecked(false);
        ConfigManager.saveStatusFlag(ConfigTab.getContext(owner), false);
        ConfigTab.getSection4Row6Check(owner).setEnabled(false);
        DataManagerSvc.stopUploadThread();

        try {
            dialog.dismiss();
        } catch (Exception exception) {
            ConfigTab.getLogger(owner).log(DeviceInfo.decryptString("") + exception.getMessage());
        }
    }

    public ClearDataConfirmListener(ConfigTab owner) {
        this.owner = owner;
    }
}
