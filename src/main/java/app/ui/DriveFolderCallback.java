package app.ui;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveFolder;

// Result of DriveController's folder creation: the backup root (first search) or the record's folder
// (while querying). The root is searched again for the record's folder; once that exists, the upload starts.
public class DriveFolderCallback implements ResultCallback<DriveFolder.DriveFolderResult> {
    public final DriveController owner;

    public DriveFolderCallback(DriveController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(DriveFolder.DriveFolderResult result) {
        if (!result.getStatus().isSuccess()) {
            DriveController.getLogger().log(DriveController.folderTitle);
            DriveController.notifyResult(DriveController.getListener(owner), ResultReporter.CODE_ONE, ResultReporter.CODE_EIGHTEEN, DriveController.getFileName());
            return;
        }
        if (DriveController.querying) {
            DriveController.setFileId(owner, result.getDriveFolder().getDriveId());
            DriveController.querying = false;
            DriveController.triggerUpload(owner);
        } else {
            DriveController.setFolderId(owner, result.getDriveFolder().getDriveId());
            if (DriveController.active) {
                DriveController.triggerQuery(owner);
            }
        }
    }
}
