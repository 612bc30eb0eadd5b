/*
 * Handles the result of creating a Drive file for a DriveRecordUploadTask. On success it logs the
 * new file's DriveId and runs a DriveUploadTask on that file, using the manager's context. On
 * failure it logs and, when the manager has a listener, notifies it with codes 1 and 18 and the
 * task's file path.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.zenvadex.smartlogplus.model.ResRegCoupon;

public class DriveFileResultCallback implements
        ResultCallback<DriveFolder.DriveFileResult> {
    public final DriveRecordUploadTask owner;

    @Override
    public void onResult(DriveFolder.DriveFileResult result) {
        if (result.getStatus().isSuccess()) {
            Log.i(ResRegCoupon.decodeString(""), FlingGestureHandler.unscrambleString("") +
                    result.getDriveFile().getDriveId());
            DriveController.getLogger().info(ResRegCoupon.decodeString("") + result.getDriveFile().getDriveId());
            DriveFile file = result.getDriveFile();
            new DriveUploadTask(owner, DriveController.getContext(owner.manager)).execute(file);

        } else {
            Log.e(FlingGestureHandler.unscrambleString(""), ResRegCoupon.decodeString(""));
            DriveController.getLogger().info(FlingGestureHandler.unscrambleString(""));

            // The listener is looked up twice, once to test and once to pass. Without a listener
            // the failure is only logged.
            if (DriveController.getListener(DriveFileResultCallback.this.owner.manager) != null) {
                DriveController.notifyResult(
                        DriveController.getListener(DriveFileResultCallback.this.owner.manager), 1, 18, DriveFileResultCallback.this.owner.filePath);
            }
        }
    }

    public DriveFileResultCallback(DriveRecordUploadTask uploadTask) {
        this.owner = uploadTask;
    }
}
