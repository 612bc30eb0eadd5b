package com.zenvadex.smartlogplus.Svc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zenvadex.smartlogplus.config.ConfigManager;

import app.ui.CloudUploadBinder;
import app.ui.Logger;
import app.ui.RecordingState;
import app.ui.ResultReporter;
import app.ui.ViewFactory;

/*
 * Cloud backup service (also named CloudUploadSvc), bound by the settings' cloud backup dialogs
 * (RecorderConnection) and by DataManagerSvc (DataServiceConnection). It holds the cloud backend that
 * ViewFactory.createScreen makes for the chosen cloud (1 Dropbox, 2 Google Drive) and uploads one record
 * file at a time, waiting for the backend's report (17 done, 18 failed).
 */
public class CloudAutoUploadSvc extends Service implements ResultReporter {
    private static Logger logger = Logger.getInstance();
    public static long uploadTimeoutMs = 120000;

    private final IBinder binder = new CloudUploadBinder(this);
    private RecordingState service = null;
    private UploadThread uploadThread = null;

    // The upload in progress: the caller waits on it until the backend reports or it is stopped.
    public class UploadThread {
        public final String path;
        private boolean done = false;
        private boolean success = false;

        public UploadThread(String path) {
            this.path = path;
        }

        public synchronized void finish(boolean success) {
            this.success = success;
            this.done = true;
            notifyAll();
        }

        public void stop() {
            finish(false);
        }

        // Lets go of the upload: the service no longer tells it the backend's report.
        public void release() {
            synchronized (CloudAutoUploadSvc.this) {
                if (uploadThread == this) {
                    uploadThread = null;
                }
            }
        }

        public synchronized boolean await(long timeoutMs) {
            long end = System.currentTimeMillis() + timeoutMs;
            while (!done) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    return false;
                }
            }
            return success;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    // Makes the backend of the chosen cloud and connects it (Drive: Play services client; Dropbox: token).
    public void start(Context context) {
        int type = ConfigManager.getStoredPlainInt(context);
        logger.log(String.valueOf(type));
        service = ViewFactory.createScreen(context, type);
        if (service == null) {
            return;
        }
        service.setListener(this);
        try {
            service.isEnabled();
            service.isPlaying();
        } catch (RuntimeException e) {
            // Dropbox sign-in without the app's key: AuthActivity refuses to start
            logger.log(e.getMessage());
        }
    }

    public RecordingState getService() {
        return service;
    }

    // The main screen's name for the backend.
    public RecordingState getUploader() {
        return service;
    }

    public UploadThread getUploadThread() {
        return uploadThread;
    }

    // Uploads one record file; true when the backend reported it done. A backend that can't connect
    // (Dropbox without a token) sends nothing.
    public boolean upload(String path) {
        if (service == null || path == null || !service.isPlaying()) {
            return false;
        }
        UploadThread current = new UploadThread(path);
        synchronized (this) {
            uploadThread = current;
        }
        service.setName(path);
        boolean success = current.await(uploadTimeoutMs);
        current.release();
        return success;
    }

    @Override
    public void report(int priority, int type, String message) {
        UploadThread current;
        synchronized (this) {
            current = uploadThread;
        }
        logger.log(String.valueOf(type) + message);
        if (current != null && (message == null || message.equals(current.path))) {
            current.finish(type == ResultReporter.CODE_SEVENTEEN);
        }
    }
}
