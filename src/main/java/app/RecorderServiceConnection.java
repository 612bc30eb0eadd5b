package app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.UIPasswordActivity;

// The PIN screen's link to the recorder service (its API model reports a newly set PIN to the server).
public class RecorderServiceConnection implements ServiceConnection {
    public final UIPasswordActivity owner;

    public RecorderServiceConnection(UIPasswordActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.owner.recorderService = ((RecorderManagerSvc.ServiceBinder) service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.owner.recorderService = null;
    }
}
