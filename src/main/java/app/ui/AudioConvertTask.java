/*
 * Runnable that decrypts a recorded call into the app's files directory, converts it with
 * RecorderManager into an export file under external storage named by uniqueId, and then hands
 * that file to a ShareFileTask on the UI thread. Each stage logs progress through the owner's
 * logger. A null or empty decrypt result, or any exception, ends the run after logging, so
 * ShareFileTask is only posted after a successful conversion. The owner's context must be an
 * Activity, because the share step is posted through runOnUiThread.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.zenvadex.smartlogplus.library.RecorderManager;

public class AudioConvertTask implements Runnable {

    public final CallDetailView owner;
    /**
     * Name given to the decrypted copy; exportFilePath is the encrypted source, and uniqueId names
     * the converted export file.
     */
    private final String exportFileName;
    private final String exportFilePath;
    private final String uniqueId;

    @Override
    public void run() {
        try {
            // The decrypted copy is written to filesDir followed by a separator and
            // exportFileName; the returned path is checked before anything else happens.
            String decodeAudioFile = FileCipher.decryptToCopy(
                    CallDetailView.getContext(this.owner),
                    this.exportFilePath,
                    CallDetailView.getContext(this.owner).getFilesDir() + PurchaseData.decodeString("") + this.exportFileName);
            if (decodeAudioFile == null) {
                owner.logger.log(StringDecoder2.decode(""));
                return;
            }
            if (decodeAudioFile.length() <= 0) {
                owner.logger.log(PurchaseData.decodeString(""));
                return;
            }
            owner.logger.log(new StringBuilder().insert(0, StringDecoder2.decode("")).append(decodeAudioFile).toString());
            owner.logger.log(PurchaseData.decodeString(""));
            // Conversion input path in the files directory, named by exportFileName.
            String clientTempFile = CallDetailView.getContext(this.owner).getFilesDir() + StringDecoder2.decode("") + this.exportFileName;
            String exportFile = new StringBuilder().insert(0, Environment.getExternalStorageDirectory().getPath()).append(PurchaseData.decodeString("")).append(this.uniqueId).toString();
            owner.logger.log(new StringBuilder().insert(0, StringDecoder2.decode("")).append(clientTempFile).append(PurchaseData.decodeString("")).append(exportFile).toString());
            // Conversion mode comes from the shared RecordingExporter.convertMode, so changing
            // that value changes every export.
            RecorderManager.ConvertAudioFile(clientTempFile, exportFile, 0, RecordingExporter.convertMode);
            owner.logger.log(StringDecoder2.decode(""));
            ((Activity)CallDetailView.getContext(this.owner)).runOnUiThread(new ShareFileTask(this, exportFile));
        } catch (Exception ex) {
            // Catches failures from decryption, conversion, and a context that is not an Activity;
            // only the exception message is logged.
            owner.logger.log(new StringBuilder().insert(0, PurchaseData.decodeString("")).append(ex.getMessage()).toString());
        }
    }

    public AudioConvertTask(CallDetailView host, Context context, String exportFilePath, String exportFileName, String uniqueId) {
        this.owner = host;
        this.exportFilePath = exportFilePath;
        this.exportFileName = exportFileName;
        this.uniqueId = uniqueId;
    }
}
