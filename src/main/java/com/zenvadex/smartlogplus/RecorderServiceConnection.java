package com.zenvadex.smartlogplus;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

// The call detail screen's link to the recorder service: it hears the upload (2) and update (4) results.
public class RecorderServiceConnection implements ServiceConnection {
    public final UIDetailActivity activity;

    public RecorderServiceConnection(UIDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.activity.logger.log("bound " + name.getPackageName());
        this.activity.recorderService = ((RecorderManagerSvc.ServiceBinder) service).getService();
        if (this.activity.recorderService != null) {
            this.activity.recorderService.getApiModel().AddView(this.activity, 4);
            this.activity.recorderService.getApiModel().AddView(this.activity, 2);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.activity.logger.log("unbound " + name.getPackageName());
        this.activity.recorderService = null;
    }
}
