package com.zenvadex.smartlogplus.Svc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

// DataManagerSvc's connection to RecorderManagerSvc (app.ui.RecorderServiceConnection serves RecordScreen):
// keeps the bound recorder as DataManagerSvc's active recorder.
public class RecorderServiceConnection implements ServiceConnection {
    public final DataManagerSvc owner;

    public RecorderServiceConnection(DataManagerSvc owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DataManagerSvc.setActiveRecorder(((RecorderManagerSvc.ServiceBinder) service).getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        DataManagerSvc.setActiveRecorder(null);
    }
}
