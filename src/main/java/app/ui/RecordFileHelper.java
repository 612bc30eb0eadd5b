package app.ui;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Names DriveController derives from a record file: its file name, and the short id (the part of the
// name before the first '_', else the name without extension) that names its Drive folder.
public class RecordFileHelper {

    public static String getExistingFileName(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file.getName() : null;
    }

    public static String extractShortId(String fileName) {
        if (fileName == null) {
            return null;
        }
        int end = fileName.indexOf('_');
        if (end <= 0) {
            end = fileName.lastIndexOf('.');
        }
        return end > 0 ? fileName.substring(0, end) : fileName;
    }

    // The text followed by the current date and time (RecordScreen: the call key of a meeting recording).
    public static String withTimestamp(String text) {
        return (text == null ? "" : text) + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    // The extension of a record file's name with its dot (".m4a"), "" if it has none (CallDetailView: the
    // decrypted copy that is played keeps the recording's format).
    public static String getFileExtension(String path) {
        String name = path == null ? "" : new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }
}
