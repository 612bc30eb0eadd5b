package app.ui;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.MetadataBuffer;

public class DriveMetadataCallback implements ResultCallback<DriveApi.MetadataBufferResult> {
    public final DriveManager host;

    public DriveMetadataCallback(DriveManager hostToUse) {
        this.host = hostToUse;
    }

    public void onResult(DriveApi.MetadataBufferResult result) {
        if (!result.getStatus().isSuccess()) {
            DriveManager.getLogger().log(SharedCursor.xorDecode("") + result.getStatus().isSuccess());
            return;
        }
        MetadataBuffer metadataBuffer = result.getMetadataBuffer();
        if (metadataBuffer == null) {
            DriveManager.getLogger().log(StringXorDecoder2.xorDecode(""));
            return;
        }
        int total = metadataBuffer.getCount();
        DriveManager.getLogger().log(SharedCursor.xorDecode("") + total);
        if (total == 0) {
            if (DriveManager.firstSearch) {
                DriveManager.onEmptyFirstSearch(this.host);
            } else {
                DriveManager.onEmptySearch(this.host);
            }
        } else {
            DriveManager.getLogger().log(StringXorDecoder2.xorDecode("") + this.host.describeMetadata(metadataBuffer));
            if (metadataBuffer.get(0).getTitle().equals(SharedCursor.xorDecode(""))) {
                DriveManager.setTargetDriveId(this.host, metadataBuffer.get(0).getDriveId());
                DriveManager.getLogger().log(StringXorDecoder2.xorDecode("") + DriveManager.getTargetDriveId(this.host).toString());
                DriveManager.getLogger().log(SharedCursor.xorDecode("") + DriveManager.getTargetDriveId(this.host));
                if (DriveManager.pendingAction) {
                    DriveManager.runPendingAction(this.host);
                }
            } else {
                DriveManager.setFoundDriveId(this.host, metadataBuffer.get(0).getDriveId());
                DriveManager.getLogger().log(StringXorDecoder2.xorDecode("") + DriveManager.getFoundDriveId(this.host));
                DriveManager.firstSearch = false;
                DriveManager.continueSearch(this.host);
            }
        }
        metadataBuffer.close();
    }
}
