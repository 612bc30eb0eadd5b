package app.ui;

import android.content.Context;

import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.WriteMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

// Uploads one record to Dropbox (twin of DriveRecordUploadTask): the record is exported to a plain file,
// sent with DbxClientV2 to the app folder under its file name, the exported copy deleted, and the
// result (17 done, 18 failed) reported to DropboxBackend's listener with the record path.
public class DropboxUploadTask extends RecordingExporter implements Runnable {
    public final DropboxBackend backend;

    public DropboxUploadTask(DropboxBackend backend, Context context, String filePath) {
        super(context, filePath);
        this.backend = backend;
    }

    @Override
    public void run() {
        boolean success = false;
        String exported = null;
        try {
            DbxClientV2 client = DropboxBackend.getClient();
            exported = exportToStorage();
            if (client != null && exported != null && new File(exported).exists()) {
                InputStream in = new FileInputStream(exported);
                try {
                    client.files().uploadBuilder("/" + new File(exported).getName())
                            .withMode(WriteMode.OVERWRITE)
                            .uploadAndFinish(in);
                    success = true;
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            DropboxBackend.getLogger().log(e.getMessage());
        }
        if (exported != null && exported.length() > 0) {
            new File(exported).delete();
        }
        ResultReporter callback = DropboxBackend.getCallback(backend);
        if (callback != null) {
            callback.report(ResultReporter.CODE_ONE, success ? ResultReporter.CODE_SEVENTEEN : ResultReporter.CODE_EIGHTEEN, filePath);
        }
    }
}
