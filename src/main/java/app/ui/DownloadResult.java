package app.ui;

// How a download ended: done, already the latest version, or failed (DownloadResultSwitchMap maps it).
public enum DownloadResult {
    SUCCESS, LAST_VERSION, FAIL
}
