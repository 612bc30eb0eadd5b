package com.zenvadex.smartlogplus.Svc;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.zenvadex.smartlogplus.config.ScheduleUpload;
import com.zenvadex.smartlogplus.config.Upload;

import app.ui.AutoUploadTask;
import app.ui.CallRecordLoader;
import app.ui.DatabaseHelper;
import app.ui.EventHandler;
import app.ui.Logger;
import app.ui.RecordEntry;
import app.ui.ServerRequestManager;

/*
 * Automatic upload of the recordings that still wait for the company server. Started by
 * ServerRequestManager after an upload went through (AppPreset.isAutoUploadService()); its thread runs
 * AutoUploadTask, which binds RecorderManagerSvc and hands one record at a time to uploadRecord() until
 * none is left or the batch limit (the number waiting when it began) is reached. The API model reports
 * each upload (event 2, or 17 for the key exchange of secure builds): a success clears {@link #uploading}
 * (ServerRequestManager does that), a failure ends the batch and leaves the file for a later retry.
 */
public class SysAutoUploadSvc extends Service implements EventHandler {
    public static Logger logger = Logger.getInstance();
    public static volatile boolean stopped = false;
    public static volatile boolean paused = false;
    public static volatile boolean uploading = false;
    public static int uploadLimit = -1;
    public static int uploadCount = -1;
    public static int failCount = -1;

    private static Context appContext = null;
    private static RecorderManagerSvc recorderService = null;
    private static Thread uploadThread = null;
    public volatile boolean serviceBound = false;

    public ServiceConnection recorderConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            setRecorderService(((RecorderManagerSvc.ServiceBinder) service).getService());
            ServerRequestManager api = recorderService.getApiModel();
            api.AddView(SysAutoUploadSvc.this, ServerRequestManager.TASK_UPLOAD);
            api.AddView(SysAutoUploadSvc.this, ServerRequestManager.TASK_KEY_EXCHANGE);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            setRecorderService(null);
        }
    };

    public static Context getAppContext() {
        return appContext;
    }

    public static RecorderManagerSvc getRecorderService() {
        return recorderService;
    }

    public static void setRecorderService(RecorderManagerSvc service) {
        recorderService = service;
    }

    public static boolean isServiceRunning() {
        return uploadThread != null && uploadThread.isAlive();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isServiceRunning()) {
            uploading = false;
            uploadThread = new Thread(new AutoUploadRun(this));
            uploadThread.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopped = true;
        uploading = false;
        if (recorderService != null) {
            recorderService.getApiModel().DelView(this);
            recorderService = null;
        }
        if (serviceBound) {
            try {
                unbindService(this.recorderConnection);
            } catch (IllegalArgumentException e) {
                logger.debug("" + e.getMessage());
            }
            serviceBound = false;
        }
        super.onDestroy();
    }

    // The batch is as large as the number of records waiting when it starts.
    public void initUploadLimit(DatabaseHelper db, Context context) {
        uploadLimit = db.getLatestId();
        uploadCount = 0;
        failCount = 0;
        logger.debug("" + uploadLimit);
    }

    // A record id without a record: nothing to send, end the batch.
    public static void onRecordNotFound(Context context) {
        stopped = true;
    }

    // Hands one record to the API model as an automatic upload (no progress dialog, upload settings apply).
    public static void uploadRecord(SysAutoUploadSvc service, int recordId) {
        Context context = getAppContext();
        if (recorderService == null || context == null) {
            return;
        }
        if (!Upload.isUploadRequired(context) || !ScheduleUpload.isScheduled(context)) {
            // the automatic upload is off or outside its hours: the API model would send nothing
            stopped = true;
            return;
        }
        final RecordEntry record = new CallRecordLoader(context).loadRecord(recordId, 0);
        final RecorderManagerSvc recorder = recorderService;
        uploading = true;
        // the request task and its toasts belong to the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                recorder.getDataModel().set_currentRecordType(0);
                recorder.getApiModel().startAutoUpload(record, false, 0, true, appContext);
            }
        });
    }

    @Override
    public void eventhandler(int event) {
        ServerRequestManager api = recorderService != null ? recorderService.getApiModel() : null;
        if (api != null && (!api.isReady() || api.getResultCode() != ServerRequestManager.RESULT_UPLOAD_DONE)) {
            ++failCount;
            stopped = true;
        }
        uploading = false;
    }

    // Runs the upload loop, then stops the service.
    private static class AutoUploadRun implements Runnable {
        private final SysAutoUploadSvc service;

        AutoUploadRun(SysAutoUploadSvc service) {
            this.service = service;
        }

        @Override
        public void run() {
            new AutoUploadTask(service).run();
            service.stopSelf();
        }
    }
}
