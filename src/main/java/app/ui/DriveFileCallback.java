/*
 * Receives the result of asking Drive for new contents for an upload task, then either reports
 * failure or turns those contents into a file. On failure it logs, and if the owning manager has a
 * listener, it notifies that listener with CODE_ONE, CODE_EIGHTEEN and the task's file path. On
 * success it creates a file titled with the task's file name in the manager's folder, and the
 * task's folder callback receives the creation result.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.MetadataChangeSet;
import com.zenvadex.smartlogplus.config.ConfigSlot;

public class DriveFileCallback implements ResultCallback<DriveApi.DriveContentsResult> {

    public final DriveRecordUploadTask owner;

    public DriveFileCallback(DriveRecordUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final DriveApi.DriveContentsResult result) {
        if (!result.getStatus().isSuccess()) {
            Log.i(ConfigSlot.decode(""), IntRange.xorString(""));
            DriveController.getLogger().log(ConfigSlot.decode(""));
            // The listener is read twice from the manager, and this check keeps notifyResult from
            // being handed a null listener.
            if (DriveController.getListener(owner.manager) != null) {
                DriveController.notifyResult(DriveController.getListener(owner.manager), ResultReporter.CODE_ONE, ResultReporter.CODE_EIGHTEEN, owner.filePath);
            }

            return;
        }

        Log.i(IntRange.xorString(""), ConfigSlot.decode(""));
        DriveController.getLogger().log(IntRange.xorString("") + DriveRecordUploadTask.getClient(owner) + ConfigSlot.decode("") + DriveController.getFolderId(owner.manager));

        // Create the file with the new contents inside the target folder
        MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setMimeType(IntRange.xorString("")).setTitle(owner.fileName).build();
        Drive.DriveApi.getFolder(DriveRecordUploadTask.getClient(owner), DriveController.getFolderId(owner.manager)).createFile(DriveRecordUploadTask.getClient(owner), changeSet, result.getDriveContents()).setResultCallback(DriveRecordUploadTask.getFolderCallback(owner));
    }

}
