package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.DataManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigSlot;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

public class DataServiceConnection implements ServiceConnection {

    public final DataManagerSvc service;

    public DataServiceConnection(DataManagerSvc service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        DataManagerSvc.logger.log(ConfigSlot.decode("") + className.getPackageName());
        DataManagerSvc.setCloudUploadSvc(this.service,
                ((CloudUploadBinder) service).getService());
        if(DataManagerSvc.getCloudUploadSvc(this.service) == null) {
            DataManagerSvc.logger.log(AppException2.decodeString(""));
        }
        try {
            if(DataManagerSvc.getCloudUploadSvc(this.service) != null) {
                DataManagerSvc.onCloudUploadConnected(this.service);
                AppPreset.applyPreset();
            }
        } catch(Exception e) {
            DataManagerSvc.logger.log(ConfigSlot.decode("") + e.getMessage());
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        DataManagerSvc.logger.log(AppException2.decodeString("") + className.getPackageName());
        DataManagerSvc.setCloudUploadSvc(service, null);
    }
}
