// Part of the Drive replacement (Google Play services can't be had): a directory of the local Drive folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DriveFolder {

    public interface DriveFolderResult extends Result {
        DriveFolder getDriveFolder();
    }

    public interface DriveFileResult extends Result {
        DriveFile getDriveFile();
    }

    private final DriveId id;

    DriveFolder(DriveId id) {
        this.id = id;
    }

    public DriveId getDriveId() {
        return id;
    }

    public PendingResult<DriveFolderResult> createFolder(GoogleApiClient client, MetadataChangeSet changeSet) {
        Status status = LocalDrive.check(client);
        DriveFolder created = null;
        if (status.isSuccess()) {
            File dir = child(client, changeSet);
            if (dir == null) {
                status = new Status(Status.INTERNAL_ERROR, "no title or no such folder");
            } else if (!dir.isDirectory() && !dir.mkdir()) {
                status = new Status(Status.INTERNAL_ERROR, "cannot create " + dir);
            } else {
                created = new DriveFolder(LocalDrive.idOf(client, dir));
            }
        }
        final Status resultStatus = status;
        final DriveFolder resultFolder = created;
        return new PendingResult<DriveFolderResult>(new DriveFolderResult() {
            @Override
            public DriveFolder getDriveFolder() {
                return resultFolder;
            }

            @Override
            public Status getStatus() {
                return resultStatus;
            }
        });
    }

    // Creates (or replaces) the file of the change set's title with the given contents.
    public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet, DriveContents contents) {
        Status status = LocalDrive.check(client);
        DriveFile created = null;
        if (status.isSuccess()) {
            File file = child(client, changeSet);
            if (file == null || file.isDirectory() || contents == null) {
                status = new Status(Status.INTERNAL_ERROR, "no title, no such folder or no contents");
            } else {
                status = contents.writeTo(file);
                if (status.isSuccess()) {
                    created = new DriveFile(LocalDrive.idOf(client, file));
                }
            }
        }
        final Status resultStatus = status;
        final DriveFile resultFile = created;
        return new PendingResult<DriveFileResult>(new DriveFileResult() {
            @Override
            public DriveFile getDriveFile() {
                return resultFile;
            }

            @Override
            public Status getStatus() {
                return resultStatus;
            }
        });
    }

    // Searches the direct children of this folder.
    public PendingResult<DriveApi.MetadataBufferResult> queryChildren(GoogleApiClient client, Query query) {
        Status status = LocalDrive.check(client);
        MetadataBuffer buffer = null;
        if (status.isSuccess()) {
            File dir = LocalDrive.fileOf(client, id);
            if (!dir.isDirectory()) {
                status = new Status(Status.INTERNAL_ERROR, "no such folder");
            } else {
                List<Metadata> found = new ArrayList<Metadata>();
                DriveApi.collect(client, dir, query, false, found);
                buffer = new MetadataBuffer(found);
            }
        }
        return new PendingResult<DriveApi.MetadataBufferResult>(DriveApi.metadataResult(status, buffer));
    }

    private File child(GoogleApiClient client, MetadataChangeSet changeSet) {
        File dir = LocalDrive.fileOf(client, id);
        String title = changeSet == null ? null : changeSet.getTitle();
        if (!dir.isDirectory() || title == null) {
            return null;
        }
        return new File(dir, LocalDrive.encode(title));
    }
}
