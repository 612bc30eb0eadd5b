/*
 * Decrypts a stored recording and places it under external storage, converting the audio unless
 * the extension matches a decoded value. The constructor splits the source name into base name and
 * extension, and both export methods use these parts to build the output path. exportToStorage
 * works through a decrypted copy on disk, while writeAndExport decrypts into memory and writes the
 * bytes to a private file first. Both return the output path on success and an empty string on the
 * failures they check.
 */
package app.ui;

import android.content.Context;
import android.os.Environment;

import com.zenvadex.smartlogplus.config.NoticeURLCheck;
import com.zenvadex.smartlogplus.library.RecorderManager;
import com.zenvadex.smartlogplus.model.ResRegCoupon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class RecordingExporter {
    private static Logger logger = Logger.getInstance();

    private final Context context;
    private final String fileName;
    private final String extension;
    private final String baseName;
    public final String filePath;

    /**
     * Static and mutable, so a change affects every exporter in the process.
     */
    public static int convertMode = 0;

    public String exportToStorage() {
        // The temporary copy lives in getFilesDir() under the file name plus a decoded prefix; an
        // existing copy must be deleted first, or the export stops with an empty result.
        String tempName = NoticeURLCheck.decode("") + fileName;
        String tempPath = context.getFilesDir() + ResRegCoupon.decode("") + tempName;
        String result = "";

        File tempFile = new File(tempPath);
        logger.log(NoticeURLCheck.decode("") + tempPath);

        if (tempFile.exists()) {
            logger.log(ResRegCoupon.decode(""));
            if (!tempFile.delete()) {
                logger.log(NoticeURLCheck.decode(""));
                return "";
            } else {
                logger.log(ResRegCoupon.decode(""));
            }
        }

        // A null path means decryption failed; a non-null path is still checked for existence
        // before it is used.
        String decryptedPath = FileCipher.decryptToCopy(context, filePath, tempPath);
        if (decryptedPath == null) {
            logger.log(NoticeURLCheck.decode(""));
            return "";
        } else {
            tempFile = new File(decryptedPath);
            if (!tempFile.exists()) {
                logger.log(ResRegCoupon.decode(""));
                return "";
            } else {
                // A matching extension produces the base name plus a decoded suffix; any other
                // extension reuses the full source file name.
                if (extension.equals(NoticeURLCheck.decode(""))) {
                    result = Environment.getExternalStorageDirectory().getPath() + ResRegCoupon.decode("") + baseName + NoticeURLCheck.decode("");
                } else {
                    result = Environment.getExternalStorageDirectory().getPath() + ResRegCoupon.decode("") + fileName;
                }
                logger.log(NoticeURLCheck.decode("") + result);
                // Non-matching extensions are converted from the temp copy by
                // RecorderManager.ConvertAudioFile; an exception returns empty, and success falls
                // through to return result.
                if (!extension.equals(ResRegCoupon.decode(""))) {
                    try {
                        logger.log(NoticeURLCheck.decode("") + tempPath + ResRegCoupon.decode("") + result);
                        RecorderManager.ConvertAudioFile(tempPath, result, 0, convertMode);
                        logger.log(NoticeURLCheck.decode(""));
                    } catch (Exception e) {
                        logger.log(ResRegCoupon.decode("") + e.getMessage());
                        return "";
                    }
                } else {
                    File outFile = new File(result);
                    if (outFile == null) {
                        logger.log(NoticeURLCheck.decode(""));
                        return "";
                    }
                    // An existing output file is removed so the move or copy can take its place;
                    // if the delete fails, the export stops.
                    if (outFile.exists()) {
                        if (!outFile.delete()) {
                            logger.log(ResRegCoupon.decode("") + outFile.getName());
                            return "";
                        }
                    }

                    // A rename is tried first. If it fails, for example across storage volumes,
                    // the file is copied and the temp copy deleted, and a failed delete is only
                    // logged.
                    if (tempFile.renameTo(new File(result))) {
                        logger.log(NoticeURLCheck.decode(""));
                    } else {
                        try {
                            FileUtils.copyFile(tempFile, outFile);
                        } catch (IOException e) {
                            logger.log(ResRegCoupon.decode("") + tempFile);
                            return "";
                        }

                        logger.log(NoticeURLCheck.decode("") + result);
                        if (!tempFile.delete()) {
                            logger.log(ResRegCoupon.decode("") + tempFile.getName());
                        }
                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Decrypts into memory and, unlike exportToStorage, converts whatever the extension is, after
     * writing the bytes to a private file with the decoded prefix.
     */
    public String writeAndExport() {
        String tempName = NoticeURLCheck.decode("") + fileName;
        String tempPath = "";
        String result = "";
        byte[] data = FileCipher.decryptToBytes(context, filePath);

        logger.log(ResRegCoupon.decode("") + tempName);

        try {
            if (data != null) {
                // MODE_PRIVATE overwrites any existing file of that name, so no delete step is
                // needed here.
                FileOutputStream fos = context.openFileOutput(tempName, Context.MODE_PRIVATE);
                fos.write(data);
                fos.close();

                logger.log(NoticeURLCheck.decode(""));

                tempPath = context.getFilesDir() + ResRegCoupon.decode("") + tempName;
                if (extension.equals(NoticeURLCheck.decode(""))) {
                    result = Environment.getExternalStorageDirectory().getPath() + ResRegCoupon.decode("") + baseName + NoticeURLCheck.decode("");
                } else {
                    result = Environment.getExternalStorageDirectory().getPath() + ResRegCoupon.decode("") + fileName;
                }

                logger.log(NoticeURLCheck.decode("") + tempPath + ResRegCoupon.decode("") + result);
                RecorderManager.ConvertAudioFile(tempPath, result, 0, convertMode);
                logger.log(NoticeURLCheck.decode(""));
            } else {
                logger.log(ResRegCoupon.decode(""));
                return "";
            }
        } catch (Exception e) {
            logger.log(NoticeURLCheck.decode("") + e.getMessage());
            return "";
        }
        return result;
    }

    /**
     * Only an existing file gets name parts; a missing file leaves fileName, extension and
     * baseName null.
     */
    public RecordingExporter(Context context, String filePath) {
        this.filePath = filePath;
        this.context = context;

        File file = new File(filePath);
        if (file.exists()) {
            this.fileName = file.getName();
            int lastDot = fileName.lastIndexOf('.');
            // lastDot > 0 rejects names with no dot and names whose only dot comes first. For
            // example, "a.b.wav" gives base "a.b" and extension "wav", while ".wav" gives null for
            // both.
            if (lastDot > 0) {
                extension = fileName.substring(lastDot + 1);
                baseName = fileName.substring(0, lastDot);
            } else {
                extension = null;
                baseName = null;
            }
        } else {
            fileName = null;
            extension = null;
            baseName = null;
        }
    }
}
