// Part of the Drive replacement (Google Play services can't be had): new contents are written to a
// scratch file in the cache dir; createFile() or commit() puts them into the Drive folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DriveContents {
    private final File scratch;
    private DriveId target;
    private boolean closed = false;

    DriveContents(File scratch, DriveId target) {
        this.scratch = scratch;
        this.target = target;
    }

    static DriveContents create(GoogleApiClient client, DriveId target) throws IOException {
        return new DriveContents(File.createTempFile("drive", ".contents", client.getContext().getCacheDir()), target);
    }

    public DriveId getDriveId() {
        return target;
    }

    public OutputStream getOutputStream() {
        try {
            return new FileOutputStream(scratch);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // Writes the contents to the target file (renamed first when the change set gives a new title).
    public PendingResult<Status> commit(GoogleApiClient client, MetadataChangeSet changeSet) {
        Status status = LocalDrive.check(client);
        if (!status.isSuccess()) {
            return new PendingResult<Status>(status);
        }
        if (closed || target == null) {
            return new PendingResult<Status>(new Status(Status.INTERNAL_ERROR, "contents closed or not bound to a file"));
        }
        File file = LocalDrive.fileOf(client, target);
        if (changeSet != null && changeSet.getTitle() != null && !LocalDrive.encode(changeSet.getTitle()).equals(file.getName())) {
            File renamed = new File(file.getParentFile(), LocalDrive.encode(changeSet.getTitle()));
            if (!file.renameTo(renamed)) {
                return new PendingResult<Status>(new Status(Status.INTERNAL_ERROR, "rename failed"));
            }
            file = renamed;
            target = LocalDrive.idOf(client, file);
        }
        return new PendingResult<Status>(writeTo(file));
    }

    Status writeTo(File file) {
        if (closed) {
            return new Status(Status.INTERNAL_ERROR, "contents already used");
        }
        try {
            InputStream in = new FileInputStream(scratch);
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return new Status(Status.INTERNAL_ERROR, e.getMessage());
        }
        closed = true;
        scratch.delete();
        return Status.RESULT_SUCCESS;
    }
}
