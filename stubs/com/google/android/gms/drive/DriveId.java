// Part of the Drive replacement (Google Play services can't be had): names a folder or file by its path
// inside the local Drive folder ("" = root).
package com.google.android.gms.drive;

public final class DriveId {
    private final String path;

    DriveId(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public String encodeToString() {
        return "DriveId:" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DriveId && ((DriveId) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return encodeToString();
    }
}
