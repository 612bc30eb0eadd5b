// Part of the Drive replacement (Google Play services can't be had): folders, queries and new contents
// answered from the local Drive folder (see LocalDrive).
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DriveApi {

    public interface DriveContentsResult extends Result {
        DriveContents getDriveContents();
    }

    public interface DriveIdResult extends Result {
        DriveId getDriveId();
    }

    public interface MetadataBufferResult extends Result {
        MetadataBuffer getMetadataBuffer();
    }

    DriveApi() {
    }

    public DriveFolder getRootFolder(GoogleApiClient client) {
        return new DriveFolder(new DriveId(""));
    }

    public DriveFolder getFolder(GoogleApiClient client, DriveId id) {
        return new DriveFolder(id);
    }

    public DriveFile getFile(GoogleApiClient client, DriveId id) {
        return new DriveFile(id);
    }

    // Searches the whole Drive folder.
    public PendingResult<MetadataBufferResult> query(GoogleApiClient client, Query query) {
        Status status = LocalDrive.check(client);
        if (!status.isSuccess()) {
            return new PendingResult<MetadataBufferResult>(metadataResult(status, null));
        }
        List<Metadata> found = new ArrayList<Metadata>();
        collect(client, LocalDrive.root(client), query, true, found);
        return new PendingResult<MetadataBufferResult>(metadataResult(status, new MetadataBuffer(found)));
    }

    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client) {
        return contents(client, null);
    }

    static PendingResult<DriveContentsResult> contents(GoogleApiClient client, DriveId target) {
        Status status = LocalDrive.check(client);
        DriveContents contents = null;
        if (status.isSuccess()) {
            try {
                contents = DriveContents.create(client, target);
            } catch (IOException e) {
                status = new Status(Status.INTERNAL_ERROR, e.getMessage());
            }
        }
        final Status resultStatus = status;
        final DriveContents resultContents = contents;
        return new PendingResult<DriveContentsResult>(new DriveContentsResult() {
            @Override
            public DriveContents getDriveContents() {
                return resultContents;
            }

            @Override
            public Status getStatus() {
                return resultStatus;
            }
        });
    }

    static void collect(GoogleApiClient client, File dir, Query query, boolean deep, List<Metadata> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            String title = LocalDrive.decode(child.getName());
            if (query.matches(title, false)) {
                found.add(new Metadata(title, child.isDirectory(), LocalDrive.idOf(client, child)));
            }
            if (deep && child.isDirectory()) {
                collect(client, child, query, true, found);
            }
        }
    }

    static MetadataBufferResult metadataResult(final Status status, final MetadataBuffer buffer) {
        return new MetadataBufferResult() {
            @Override
            public MetadataBuffer getMetadataBuffer() {
                return buffer;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        };
    }
}
