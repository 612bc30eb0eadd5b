package app.ui;

import android.os.Environment;

import java.io.File;

// Free space, in megabytes, of the primary storage and of the removable (secondary) storage.
public class StorageUtils {
    private static final long MEGABYTE = 1024L * 1024L;

    public static long getPrimaryFreeSpace() {
        return freeMegabytes(Environment.getExternalStorageDirectory());
    }

    // 0 when no removable storage is mounted.
    public static long getSecondaryFreeSpace() {
        return freeMegabytes(getSecondaryStorage());
    }

    public static long freeMegabytes(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        return dir.getUsableSpace() / MEGABYTE;
    }

    // The removable storage: SECONDARY_STORAGE, else a volume under /storage other than the primary one.
    static File getSecondaryStorage() {
        String env = System.getenv("SECONDARY_STORAGE");
        if (env != null && env.length() > 0) {
            for (String path : env.split(":")) {
                File dir = new File(path);
                if (dir.exists() && dir.canRead()) {
                    return dir;
                }
            }
        }
        File[] volumes = new File("/storage").listFiles();
        if (volumes != null) {
            for (File dir : volumes) {
                String name = dir.getName();
                if (!name.equals("emulated") && !name.equals("self") && dir.canRead()) {
                    return dir;
                }
            }
        }
        return null;
    }
}
