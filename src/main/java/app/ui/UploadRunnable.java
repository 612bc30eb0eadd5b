package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.zenvadex.smartlogplus.Svc.CloudAutoUploadSvc;
import com.zenvadex.smartlogplus.Svc.DataManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;

/*
 * DataManagerSvc's cloud upload thread: binds CloudAutoUploadSvc (DataServiceConnection), then sends
 * the records queued for cloud backup (type column = the backup type code, set by the target dialog:
 * all, all but uploaded, or by new records) one by one, marks each backed up (type column BACKED_UP)
 * or failed (type column emptied, so that the cloud retry's processKind queues it again) and keeps the
 * notification's counts.
 */
public class UploadRunnable implements Runnable {
    public static final String BACKED_UP = "+";
    public static long bindTimeoutMs = 10000;
    public final DataManagerSvc service;

    public UploadRunnable(DataManagerSvc service) {
        this.service = service;
    }

    @Override
    public void run() {
        Context context = DataManagerSvc.getAppContext();
        String backupTypes = ConfigManager.getBackupTypes(context);
        if (backupTypes == null || backupTypes.length() <= 0) {
            return;
        }
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DataManagerSvc.stopRequested = false;
        if (service.beginUploadBatch(databaseHelper, context)) {
            CloudAutoUploadSvc cloud = bindCloud(service, context);
            if (cloud != null) {
                int[] counts = uploadMatches(cloud, databaseHelper, DatabaseHelper.parseTypeCode(backupTypes), context, false);
                DataManagerSvc.uploadDone = counts[0];
                DataManagerSvc.uploadFailed = counts[1];
                unbindCloud(service, context);
            }
            DataManagerSvc.updateUploadNotification(context);
        }
        databaseHelper.close();
    }

    // Sends every record queued under the code; returns {done, failed}.
    static int[] uploadMatches(CloudAutoUploadSvc cloud, DatabaseHelper databaseHelper, char code, Context context, boolean backup) {
        int[] counts = new int[2];
        while (!DataManagerSvc.stopRequested && !DataManagerSvc.cancelled
                && databaseHelper.hasMatch(DatabaseHelper.TYPE_COLUMN, code)) {
            int recordId = findFirstMatch(databaseHelper, code);
            if (recordId < 0) {
                break;
            }
            String path = databaseHelper.findValidPath(recordId);
            boolean success = path != null && path.length() > 0 && cloud.upload(path);
            markBackedUp(databaseHelper, recordId, success);
            counts[success ? 0 : 1]++;
            if (backup) {
                DataManagerSvc.backupDone = counts[0];
                DataManagerSvc.backupFailed = counts[1];
                DataManagerSvc.updateBackupNotification(context);
            } else {
                DataManagerSvc.uploadDone = counts[0];
                DataManagerSvc.uploadFailed = counts[1];
                DataManagerSvc.updateUploadNotification(context);
            }
        }
        return counts;
    }

    // The oldest record queued under the code, or -1.
    static int findFirstMatch(DatabaseHelper databaseHelper, char code) {
        Cursor cursor = databaseHelper.queryWhere(DatabaseHelper.TYPE_COLUMN + " = ?", new String[]{String.valueOf(code)}, BaseColumns._ID);
        try {
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)) : -1;
        } finally {
            cursor.close();
        }
    }

    static void markBackedUp(DatabaseHelper databaseHelper, int recordId, boolean success) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.TYPE_COLUMN, success ? BACKED_UP : "");
        databaseHelper.getWritableDatabase().update(DatabaseHelper.TABLE, values, BaseColumns._ID + " = ?", new String[]{String.valueOf(recordId)});
    }

    // The bound cloud service; binds it (through DataManagerSvc's connection) and waits when not bound yet.
    static CloudAutoUploadSvc bindCloud(DataManagerSvc service, Context context) {
        if (DataManagerSvc.getCloudUploadSvc(service) == null) {
            context.getApplicationContext().bindService(new Intent(context, CloudAutoUploadSvc.class),
                    service.dataServiceConnection, Context.BIND_AUTO_CREATE);
            long end = System.currentTimeMillis() + bindTimeoutMs;
            while (DataManagerSvc.getCloudUploadSvc(service) == null && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        return DataManagerSvc.getCloudUploadSvc(service);
    }

    static void unbindCloud(DataManagerSvc service, Context context) {
        try {
            context.getApplicationContext().unbindService(service.dataServiceConnection);
        } catch (Exception e) {
            DataManagerSvc.logger.log(e.getMessage());
        }
        DataManagerSvc.setCloudUploadSvc(service, null);
    }
}
