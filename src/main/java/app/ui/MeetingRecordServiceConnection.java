package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.UIRecordActivity;

public class MeetingRecordServiceConnection implements ServiceConnection {
    public final UIRecordActivity activity;

    public MeetingRecordServiceConnection(UIRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        activity.logger.log(DeviceInfo.decryptString("") + className.getPackageName());
        activity.recorderService = ((RecorderManagerSvc.ServiceBinder) service).getService();
        try {
            RecorderManagerSvc recorderService = activity.recorderService;
        } catch (Exception e) {
            activity.logger.log(TextPattern.decode("") + e.getMessage());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        activity.logger.log(DeviceInfo.decryptString("") + className.getPackageName());
        activity.recorderService = null;
    }
}
