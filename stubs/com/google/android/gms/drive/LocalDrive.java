// Part of the Drive replacement (Google Play services can't be had): the folder of this machine that
// holds the "Drive". It is the directory named by the system property "gms.drive.root" if set, else
// <files dir of the client's context>/gms-drive. A Drive folder is a directory, a Drive file a file,
// named by its title (escaped: see encode); titles are unique inside a folder here (creating an existing
// title reuses it).
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.io.File;

final class LocalDrive {
    static final String ROOT_PROPERTY = "gms.drive.root";

    private LocalDrive() {
    }

    static File root(GoogleApiClient client) {
        String configured = System.getProperty(ROOT_PROPERTY);
        File root = configured != null && configured.length() > 0
                ? new File(configured)
                : new File(client.getContext().getFilesDir(), "gms-drive");
        root.mkdirs();
        return root;
    }

    static File fileOf(GoogleApiClient client, DriveId id) {
        File root = root(client);
        return id == null || id.getPath().length() == 0 ? root : new File(root, id.getPath());
    }

    static DriveId idOf(GoogleApiClient client, File file) {
        String rootPath = root(client).getAbsolutePath();
        String path = file.getAbsolutePath();
        return new DriveId(path.equals(rootPath) ? "" : path.substring(rootPath.length() + 1));
    }

    // Title -> name on disk: '%' and '/' are escaped as %25 and %2F, the empty title is "%" and the
    // titles "." and ".." are %2E and %2E%2E, so that every title has a name of its own.
    static String encode(String title) {
        if (title.length() == 0) {
            return "%";
        }
        if (title.equals(".") || title.equals("..")) {
            return title.replace(".", "%2E");
        }
        return title.replace("%", "%25").replace("/", "%2F");
    }

    static String decode(String name) {
        if (name.equals("%")) {
            return "";
        }
        return name.replace("%2E", ".").replace("%2F", "/").replace("%25", "%");
    }

    // A request on a client that is not connected fails, as Play services refused it.
    static Status check(GoogleApiClient client) {
        if (client == null || !client.isConnected()) {
            return new Status(Status.API_NOT_CONNECTED, "GoogleApiClient is not connected");
        }
        return Status.RESULT_SUCCESS;
    }
}
