package com.zenvadex.smartlogplus.Svc;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Log;

import app.ui.EventHandler;
import app.ui.Logger;
import app.ui.ServerRequestManager;

/*
 * Sends the app's log file (config.Log) to the company server without a screen: binds RecorderManagerSvc,
 * listens to its API model for the log upload (event 7) and asks for it; the API model deletes the log
 * after the server took it. The service stops when the answer is in, or at once when there is no log or
 * the device is not signed in (the API model would send nothing then).
 */
public class AutoLogUploaderSvc extends Service implements EventHandler {
    private static Logger logger = Logger.getInstance();
    private RecorderManagerSvc recorderService = null;
    private boolean bound = false;

    private final ServiceConnection recorderConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            recorderService = ((RecorderManagerSvc.ServiceBinder) service).getService();
            ServerRequestManager api = recorderService.getApiModel();
            api.AddView(AutoLogUploaderSvc.this, ServerRequestManager.TASK_LOG_UPLOAD);
            api.requestUpdate(false, AutoLogUploaderSvc.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            recorderService = null;
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (bound) {
            return START_NOT_STICKY;
        }
        if (Log.getLogFile(this) == null || "".equals(ConfigManager.getUserKey(this))) {
            logger.debug("" + startId);
            stopSelf();
            return START_NOT_STICKY;
        }
        bound = bindService(new Intent(this, RecorderManagerSvc.class), this.recorderConnection, BIND_AUTO_CREATE);
        if (!bound) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void eventhandler(int event) {
        logger.debug("" + event);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (recorderService != null) {
            recorderService.getApiModel().DelView(this);
        }
        if (bound) {
            unbindService(this.recorderConnection);
            bound = false;
        }
        recorderService = null;
        super.onDestroy();
    }
}
