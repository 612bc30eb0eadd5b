// Part of the Drive replacement (Google Play services can't be had): a file of the local Drive folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class DriveFile {
    public static final int MODE_READ_ONLY = 268435456;
    public static final int MODE_WRITE_ONLY = 536870912;
    public static final int MODE_READ_WRITE = 805306368;

    public interface DownloadProgressListener {
        void onProgress(long bytesDownloaded, long bytesExpected);
    }

    private final DriveId id;

    DriveFile(DriveId id) {
        this.id = id;
    }

    public DriveId getDriveId() {
        return id;
    }

    // Opens the file for writing: commit() of the contents replaces what it holds.
    public PendingResult<DriveApi.DriveContentsResult> open(GoogleApiClient client, int mode, DownloadProgressListener listener) {
        if (LocalDrive.check(client).isSuccess() && !LocalDrive.fileOf(client, id).isFile()) {
            final Status missing = new Status(Status.INTERNAL_ERROR, "no such file");
            return new PendingResult<DriveApi.DriveContentsResult>(new DriveApi.DriveContentsResult() {
                @Override
                public DriveContents getDriveContents() {
                    return null;
                }

                @Override
                public Status getStatus() {
                    return missing;
                }
            });
        }
        return DriveApi.contents(client, id);
    }
}
