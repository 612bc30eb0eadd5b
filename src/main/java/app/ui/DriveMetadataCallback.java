/*
 * Handles the result of a Drive metadata query and chooses the next step in DriveController. A
 * failed status or a null buffer is logged and ends the call. With no matches it asks the host to
 * create a folder or a root, depending on the static querying flag. With matches it looks only at
 * the first entry: if its title equals the decoded name, that entry becomes the folder id;
 * otherwise it becomes the file id and the upload starts.
 */
package app.ui;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.MetadataBuffer;

public class DriveMetadataCallback implements ResultCallback<DriveApi.MetadataBufferResult> {
    public final DriveController host;

    public DriveMetadataCallback(DriveController hostToUse) {
        this.host = hostToUse;
    }

    public void onResult(DriveApi.MetadataBufferResult result) {
        if (!result.getStatus().isSuccess()) {
            DriveController.getLogger().log(SharedCursor.xorDecode("") + result.getStatus().isSuccess());
            return;
        }
        MetadataBuffer metadataBuffer = result.getMetadataBuffer();
        if (metadataBuffer == null) {
            DriveController.getLogger().log(StringXorDecoder2.xorDecode(""));
            return;
        }
        int total = metadataBuffer.getCount();
        DriveController.getLogger().log(SharedCursor.xorDecode("") + total);
        // The choice depends on the static DriveController.querying flag, not on anything in the
        // result.
        if (total == 0) {
            if (DriveController.querying) {
                DriveController.triggerCreateFolder(this.host);
            } else {
                DriveController.triggerCreateRoot(this.host);
            }
        } else {
            DriveController.getLogger().log(StringXorDecoder2.xorDecode("") + this.host.describeMetadata(metadataBuffer));
            if (metadataBuffer.get(0).getTitle().equals(SharedCursor.xorDecode(""))) {
                DriveController.setFolderId(this.host, metadataBuffer.get(0).getDriveId());
                DriveController.getLogger().log(StringXorDecoder2.xorDecode("") + DriveController.getFolderId(this.host).toString());
                DriveController.getLogger().log(SharedCursor.xorDecode("") + DriveController.getFolderId(this.host));
                // A further query runs only while the static active flag is set; otherwise
                // handling stops once the folder id is stored.
                if (DriveController.active) {
                    DriveController.triggerQuery(this.host);
                }
            } else {
                DriveController.setFileId(this.host, metadataBuffer.get(0).getDriveId());
                DriveController.getLogger().log(StringXorDecoder2.xorDecode("") + DriveController.getFileId(this.host));
                // Clearing querying before the upload means a later empty result leads to
                // triggerCreateRoot instead of triggerCreateFolder.
                DriveController.querying = false;
                DriveController.triggerUpload(this.host);
            }
        }
        // The buffer is closed only on this path; the early returns happen before a buffer is
        // obtained or when it is null.
        metadataBuffer.close();
    }
}
