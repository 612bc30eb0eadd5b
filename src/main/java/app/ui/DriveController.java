package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.model.ResFileUpload;

public class DriveController implements RecordingState, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    static private final String LOG_TAG = ResFileUpload.decode("");
    static private final String DEBUG_TAG = WindowUtils.xorUnscramble("");
    static private Logger logger = Logger.getInstance();
    private GoogleApiClient client;

    static private String fileName = null;
    static private String fileKey = null;

    public static boolean querying = false;

    public static boolean active = false;

    public static String folderTitle = null;

    public static final int REQUEST_RESOLVE_ERROR = 3;

    // flag indicating whether we're resolving
    private boolean resolving = false;

    private ResultReporter listener;

    private final Context context;

    private DriveId folderId = null;

    private DriveId fileId = null;

    public final ResultCallback<DriveFolder.DriveFolderResult> folderCreatedCallback = new DriveFolderCallback(this);

    public final ResultCallback<DriveApi.DriveIdResult> idCallback = new DriveFolderResultCallback(this);
    public DriveController(Context context) {
        this.context = context;
    }

    private void startUploadThread() {
        logger.debug(ResFileUpload.decode("") + fileId);
        new Thread(new DriveRecordUploadTask(this, this.context, client, fileName)).start();
    }

    private void createRootFolder() {
        logger.debug(WindowUtils.xorUnscramble(""));
        MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                .setTitle(ResFileUpload.decode("")).build();
        Drive.DriveApi.getRootFolder(client).createFolder(
                client, changeSet).setResultCallback(folderCreatedCallback);
    }

    private void createBackupFolder() {
        logger.debug(ResFileUpload.decode("") + folderTitle);
        MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                .setTitle(folderTitle).build();
        Drive.DriveApi.getFolder(client, this.folderId).createFolder(
                client, changeSet).setResultCallback(folderCreatedCallback);
    }

    private void queryBackupFile() {
        logger.debug(ResFileUpload.decode(""));
        Query query = new Query.Builder()
                .addFilter(Filters.eq(SearchableField.TITLE, WindowUtils.xorUnscramble("")))
                .addFilter(Filters.eq(SearchableField.TRASHED, false))
                .build();
        Drive.DriveApi.query(client, query).setResultCallback(queryCallback);
    }

    private void findBackupFolder() {
        logger.debug(WindowUtils.xorUnscramble("") + folderTitle);
        if (this.folderId == null) {
            logger.debug(ResFileUpload.decode(""));
            queryBackupFile();
        } else {
            logger.debug(WindowUtils.xorUnscramble("") + folderTitle);
            Query query = new Query.Builder()
                    .addFilter(Filters.eq(SearchableField.TITLE, folderTitle))
                    .addFilter(Filters.eq(SearchableField.TRASHED, false))
                    .build();

            querying = true;

            Drive.DriveApi.getFolder(client, this.folderId).queryChildren(client, query)
                    .setResultCallback(queryCallback);
        }
    }

    private final ResultCallback<DriveApi.MetadataBufferResult> queryCallback = new DriveMetadataCallback(this);

    static public void notifyResult(ResultReporter listener, int errorCode, int errorDetailCode, String message) {
        if (listener != null) {
            resetState();
            logger.debug(ResFileUpload.decode(""));
            listener.report(errorCode, errorDetailCode, message);
            logger.debug(WindowUtils.xorUnscramble(""));
        }
    }

    public static void resetState() {
        logger.debug(WindowUtils.xorUnscramble(""));
        DriveController.active = false;
        DriveController.querying = false;
        DriveController.fileKey = null;
        DriveController.folderTitle = null;
        DriveController.fileName = null;
    }

    @Override
    public boolean isEnabled() {
        logger.debug(ResFileUpload.decode(""));
        if (client != null) {
            if (client.isConnected()) {
                client.disconnect();
            }
            client = null;
        }
        client = new GoogleApiClient.Builder(context)
                .addApi(Drive.API)
                .addScope(Drive.SCOPE_APPFOLDER)
                .addScope(Drive.SCOPE_FILE)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        if (client != null) { return true; }
        return false;
    }

    @Override
    public boolean isReady() {
        logger.debug(ResFileUpload.decode(""));
        return false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        logger.debug(WindowUtils.xorUnscramble(""));
        logger.debug(ResFileUpload.decode("") + connectionResult.toString());
        Log.i(WindowUtils.xorUnscramble(""), ResFileUpload.decode("") + connectionResult.toString());
        if (!connectionResult.hasResolution()) {
            logger.debug(WindowUtils.xorUnscramble("") + connectionResult.getErrorCode());
        } else {
            try {
                if (context instanceof Activity) {
                    this.setResolving(true);
                    connectionResult.startResolutionForResult((Activity) context, REQUEST_RESOLVE_ERROR);
                } else {
                    ConfigManager.saveStatusFlag(context, false);
                }

            } catch (IntentSender.SendIntentException e) {
                // there was an error with the resolution intent
                Log.e(ResFileUpload.decode(""), WindowUtils.xorUnscramble(""), e);
                logger.debug(ResFileUpload.decode("") + e.getMessage());
                ConfigManager.saveStatusFlag(context, false);
            } catch (Exception e) {
                logger.debug(WindowUtils.xorUnscramble("") + e.getMessage());
                ConfigManager.saveStatusFlag(context, false);
            }
        }
    }

    @Override
    public int getState() {
        return 2;
    }

    @Override
    public void setName(String fileName) {
        logger.debug(WindowUtils.xorUnscramble("") + fileName);
        resetState();

        this.fileName = fileName;
        this.fileKey = RecordFileHelper.getExistingFileName(this.fileName);

        this.folderTitle = RecordFileHelper.extractShortId(fileKey);

        logger.debug(ResFileUpload.decode("") + folderTitle);
        this.fileId = null;
        active = true;
        // start query
        findBackupFolder();
    }

    @Override
    public boolean isPaused() {
        logger.debug(ResFileUpload.decode(""));
        return false;
    }

    @Override
    public boolean isStopped() {
        logger.debug(ResFileUpload.decode(""));
        return false;
    }

    @Override
    public boolean isPlaying() {
        logger.debug(WindowUtils.xorUnscramble(""));
        if (client != null) {
            client.connect();
            return true;
        }
        return false;
    }

    @Override
    public boolean isRecording() {
        logger.debug(WindowUtils.xorUnscramble(""));
        if (client != null) {
            client.connect();
            this.setResolving(false);
            return true;
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        return client != null && client.isConnected();
    }

    // Back from the sign-in (ConfigTab, request 3): the client is let go; the next upload connects again.
    @Override
    public void stop() {
        client.disconnect();
        this.setResolving(false);
    }

    @Override
    public void resume() {
        isPlaying();
    }

    @Override
    public void setPath(String path) {
        logger.debug(WindowUtils.xorUnscramble(""));
    }

    @Override
    public void setListener(ResultReporter caller) {
        this.listener = caller;
    }

    @Override
    public void onConnected(Bundle bundle) {
        logger.debug(WindowUtils.xorUnscramble(""));
        Log.i(ResFileUpload.decode(""), WindowUtils.xorUnscramble(""));
        queryBackupFile();
    }

    @Override
    public void onConnectionSuspended(int i) {
        logger.debug(ResFileUpload.decode(""));
    }

    public static void triggerCreateRoot(DriveController caller) {
        caller.createRootFolder();
    }

    public static ResultReporter getListener(DriveController caller) {
        return caller.listener;
    }

    public static Context getContext(DriveController caller) {
        return caller.context;
    }

    public static GoogleApiClient getClient(DriveController caller) {
        return caller.client;
    }

    public void setResolving(boolean resolving) {
        this.resolving = resolving;
    }

    public static DriveId getFolderId(DriveController caller) {
        return caller.folderId;
    }

    public static DriveId setFolderId(DriveController caller, DriveId folderId) {
        caller.folderId = folderId;
        return folderId;
    }

    public static DriveId getFileId(DriveController caller) {
        return caller.fileId;
    }

    public static void triggerCreateFolder(DriveController caller) {
        caller.createBackupFolder();
    }

    public String describeMetadata(MetadataBuffer buffer) {
        String out = null;
        if (buffer != null) {
            int count = buffer.getCount();
            if (count > 0) {
                out = "";
                for (int i = 0; i < count; i++) {
                    out += WindowUtils.xorUnscramble("") + buffer.get(i).getTitle() + ResFileUpload.decode("") + buffer.get(i).isTrashed() + WindowUtils.xorUnscramble("") + buffer.get(i).isFolder() + ResFileUpload.decode("");
                }
            }
        }
        return out;
    }

    public static void triggerQuery(DriveController caller) {
        caller.findBackupFolder();
    }

    public static void triggerUpload(DriveController caller) {
        caller.startUploadThread();
    }

    public static DriveId setFileId(DriveController caller, DriveId driveId) {
        caller.fileId = driveId;
        return driveId;
    }

    public static String getFileName() {
        return fileName;
    }

    public static Logger getLogger() {
        return logger;
    }
}
