/*
 * Handles the result of a Drive ID lookup. On success it opens that ID as a folder and asks Drive
 * to create a child folder titled DriveController.folderTitle, handing the outcome to the owner's
 * folderCreatedCallback. On failure it only logs and returns, so no folder is created.
 */
package app.ui;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;

public class DriveFolderResultCallback implements ResultCallback<DriveApi.DriveIdResult> {
    public final DriveController owner;

    @Override
    public void onResult(DriveApi.DriveIdResult result) {
        if (!result.getStatus().isSuccess()) {
            DriveController.getLogger().log(NumberFormatter.decodeText(""));
            return;
        }
        DriveFolder folder = Drive.DriveApi.getFolder(DriveController.getClient(owner), result.getDriveId());
        MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setTitle(DriveController.folderTitle).build();
        folder.createFolder(DriveController.getClient(owner), changeSet).setResultCallback(this.owner.folderCreatedCallback);

    }

    public DriveFolderResultCallback(final DriveController owner){
        super();
        this.owner = owner;
    }
}
