package app.ui;

import android.content.Context;

import com.zenvadex.smartlogplus.Svc.CloudAutoUploadSvc;
import com.zenvadex.smartlogplus.Svc.DataManagerSvc;

/*
 * DataManagerSvc's backup thread: sends the records queued under the type codes of the batch set by
 * DataManagerSvc.setBatchState (batchStartChar..batchEndChar) to the cloud, as UploadRunnable does for
 * the periodic upload, with the backup counts and notification.
 */
public class BackupRunnable implements Runnable {
    public final DataManagerSvc service;

    public BackupRunnable(DataManagerSvc service) {
        this.service = service;
    }

    @Override
    public void run() {
        Context context = DataManagerSvc.getAppContext();
        char startChar = DataManagerSvc.batchStartChar;
        char endChar = DataManagerSvc.batchEndChar;
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DataManagerSvc.stopRequested = false;
        if (DataManagerSvc.batchActive && service.beginBackupBatch(databaseHelper, context, startChar, endChar)) {
            CloudAutoUploadSvc cloud = UploadRunnable.bindCloud(service, context);
            if (cloud != null) {
                int done = 0;
                int failed = 0;
                for (char code = startChar; code <= endChar; code++) {
                    int[] counts = UploadRunnable.uploadMatches(cloud, databaseHelper, code, context, true);
                    done += counts[0];
                    failed += counts[1];
                }
                DataManagerSvc.backupDone = done;
                DataManagerSvc.backupFailed = failed;
                UploadRunnable.unbindCloud(service, context);
            }
            DataManagerSvc.updateBackupNotification(context);
            DataManagerSvc.setBatchState(false, -1, (char) 0, (char) 0, null);
        }
        databaseHelper.close();
    }
}
