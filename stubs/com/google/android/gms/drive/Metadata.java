// Part of the Drive replacement (Google Play services can't be had): what a query tells of one item.
package com.google.android.gms.drive;

public final class Metadata {
    private final String title;
    private final boolean folder;
    private final DriveId driveId;

    Metadata(String title, boolean folder, DriveId driveId) {
        this.title = title;
        this.folder = folder;
        this.driveId = driveId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFolder() {
        return folder;
    }

    // Nothing is ever trashed in the local Drive folder.
    public boolean isTrashed() {
        return false;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
