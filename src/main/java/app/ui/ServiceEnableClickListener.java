/*
 * Dialog handler that saves the status flag and a timeout derived from the selection, then enables
 * the section 4 row 6 check. It then stops the data manager's upload thread and, if a cloud upload
 * service exists, starts it again. It finally shows the cloud target dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.zenvadex.smartlogplus.Svc.DataManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * 설정을 저장하고 업로드 스레드를 멈춘 뒤 클라우드 업로드 서비스를 다시 시작합니다.
 */
public class ServiceEnableClickListener implements DialogInterface.OnClickListener {
    public final ConfigTab owner;

    public ServiceEnableClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigTab.getLogger(this.owner).log(DensityUtils.decode("") + this.owner.selectedIndex);
        ConfigManager.saveStatusFlag(ConfigTab.getContext(this.owner), true);
        // The stored timeout is the selected index plus one, so index 0 saves 1 and index 2 saves
        // 3.
        ConfigManager.saveTimeout(ConfigTab.getContext(this.owner), this.owner.selectedIndex + 1);
        ConfigTab.getSection4Row6Check(this.owner).setEnabled(true);
        DataManagerSvc.cancelled = true;
        DataManagerSvc.stopUploadThread();
        if (ConfigTab.getCloudUploadService(this.owner) != null) {
            ConfigTab.getLogger(this.owner).log(DeviceUtils2.xorDecode(""));
            ConfigTab.getCloudUploadService(this.owner).start((Context) ConfigTab.getHost(this.owner));
            // After start, any upload thread the service reports is stopped and released. This
            // step is skipped when getUploadThread returns null.
            if (ConfigTab.getCloudUploadService(this.owner).getUploadThread() != null) {
                ConfigTab.getLogger(this.owner).log(DensityUtils.decode(""));
                ConfigTab.getCloudUploadService(this.owner).getUploadThread().stop();
                ConfigTab.getCloudUploadService(this.owner).getUploadThread().release();
            }
        }
        this.owner.showCloudTargetDialog();
    }
}
