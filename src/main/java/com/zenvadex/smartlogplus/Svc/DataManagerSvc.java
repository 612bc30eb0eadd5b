/*
 * Runs the app's background housekeeping as an IntentService: each intent posts a
 * DataManagerRunnable to a Handler created in onCreate, and runPeriodicTasks decides which jobs
 * are due on each pass. While recording is active, a pass only refreshes the recording-in-progress
 * notice. Otherwise it deletes files for rows selected by the retention cutoff and checks free
 * storage. Every pass then runs the MDM check when that preset is active and, when cloud backup is
 * enabled, may start the upload thread and a retry pass. Each job's last run is stored as a
 * SystemClock.elapsedRealtime stamp in preferences and compared with the static interval fields.
 * Upload and backup progress is kept in static counters and thread fields that the runnables
 * share, and the notification helpers report it.
 */
package com.zenvadex.smartlogplus.Svc;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.library.RecordDataManager;
import com.zenvadex.smartlogplus.mdm.RaonMDMHelper;
import com.zenvadex.smartlogplus.model.ResLatestVersion;

import java.io.File;

import app.ui.AppPresetBinder;
import app.ui.BackupRunnable;
import app.ui.CallRecordLoader;
import app.ui.ConvertUtils;
import app.ui.DataManagerConnection;
import app.ui.DataManagerRunnable;
import app.ui.DataServiceConnection;
import app.ui.DatabaseHelper;
import app.ui.Logger;
import app.ui.PreferenceStore;
import app.ui.RecordEntry;
import app.ui.StorageUtils;
import app.ui.TimeFormatUtil;
import app.ui.UploadRunnable;

/**
 * Most state is static, so the connections, runnables and other components can read and change it
 * without holding this instance; the instance fields cover only the bound cloud service, the
 * preset and the Handler.
 */
public class DataManagerSvc extends IntentService {
    /**
     * Both recorder references are static and set only through their setters. onDestroy unbinds
     * recorderConnection only when activeRecorder is non-null.
     */
    private static RecorderManagerSvc boundRecorder = null;
    private static RecorderManagerSvc activeRecorder = null;
    /**
     * Created in onCreate and cleared in onDestroy. onHandleIntent posts to it, so it must not be
     * called after onDestroy.
     */
    public Handler handler = null;
    /**
     * One connection object per service instance; each receives this so its callbacks can reach
     * the fields through the static accessors.
     */
    public ServiceConnection cloudConnection = new DataManagerConnection(this);
    public ServiceConnection recorderConnection = new RecorderServiceConnection(this);
    public ServiceConnection dataServiceConnection = new DataServiceConnection(this);
    /**
     * All intervals are milliseconds compared against SystemClock.elapsedRealtime differences;
     * they are public static fields, so any caller can change them at runtime.
     */
    public static long shortIntervalMs = 5000;
    public static long cloudIntervalMs = 3600000;
    public static long recordIntervalMs = 3600000;
    /**
     * 300000 minus the 5000 short interval gives 295000 ms. The media check therefore becomes due
     * 5 seconds before a five-minute mark.
     */
    public static long mediaIntervalMs = 300000 - shortIntervalMs;
    public static long freeSpaceIntervalMs = 9000;
    public static long cloudRetryIntervalMs = 3600000;
    public static long pollIntervalMs = 9000;
    public static long defaultIntervalMs = 3600000;
    /**
     * The upload and backup threads are tracked statically so isUploadRunning and isBackupRunning
     * can be asked from anywhere; a null entry means none was started or the reference was
     * cleared.
     */
    public static Thread uploadThread = null;
    public static Thread backupThread = null;
    /**
     * Set by startBackupThread and startUploadThread to the Context they were given.
     * onCloudUploadConnected prefers it over the service itself.
     */
    private static Context appContext = null;
    /**
     * Set by stopUploadThread; this file never resets it to false.
     */
    public static boolean stopRequested = false;
    public static boolean cancelled = false;
    /**
     * Changed only through setBatchState and stopUploadThread.
     */
    public static boolean batchActive = false;
    /**
     * The counters start at -1 before any batch. The notification helpers treat any total of zero
     * or below as "no items".
     */
    public static int backupTotal = -1;
    public static int backupDone = -1;
    public static int backupFailed = -1;
    public static boolean dirty = false;
    public static int uploadTotal = -1;
    public static int uploadDone = -1;
    public static int uploadFailed = -1;
    /**
     * These batch fields are filled together by setBatchState and reset together when a batch
     * becomes inactive.
     */
    public static String batchLabel = null;
    public static int batchIndex = -1;
    public static char batchStartChar = 0;
    public static char batchEndChar = 0;
    public static int counter = 0;
    public static Logger logger = Logger.getInstance();
    private CloudAutoUploadSvc cloudUploadSvc = null;
    private AppPreset appPreset = new AppPreset(this);

    public static CloudAutoUploadSvc getCloudUploadSvc(DataManagerSvc svc) {
        return svc.cloudUploadSvc;
    }

    /**
     * Returns the value it assigned so a caller can set and use it in one expression.
     */
    public static CloudAutoUploadSvc setCloudUploadSvc(DataManagerSvc svc, CloudAutoUploadSvc cloudAutoUploadSvc) {
        svc.cloudUploadSvc = cloudAutoUploadSvc;
        return cloudAutoUploadSvc;
    }

    // The cloud backup service is bound: connect its backend.
    public static void onCloudUploadConnected(DataManagerSvc svc) {
        // Falls back to the service itself when no thread start has stored appContext yet. This
        // assumes cloudUploadSvc has already been assigned, because a null value would throw here.
        svc.cloudUploadSvc.start(appContext != null ? appContext : svc);
    }

    public static RecorderManagerSvc getActiveRecorder() {
        return activeRecorder;
    }

    public static RecorderManagerSvc setActiveRecorder(RecorderManagerSvc recorderManagerSvc) {
        activeRecorder = recorderManagerSvc;
        return recorderManagerSvc;
    }

    public static AppPreset getAppPreset(DataManagerSvc svc) {
        return svc.appPreset;
    }

    public static RecorderManagerSvc getBoundRecorder() {
        return boundRecorder;
    }

    public static RecorderManagerSvc setBoundRecorder(RecorderManagerSvc recorderManagerSvc) {
        boundRecorder = recorderManagerSvc;
        return recorderManagerSvc;
    }

    public static boolean isUploadRunning() {
        // A thread object that has finished counts as not running, the same as a null reference.
        return uploadThread == null ? false : uploadThread.isAlive();
    }

    public static boolean isBackupRunning() {
        return backupThread == null ? false : backupThread.isAlive();
    }

    /**
     * A null context logs and returns false before the system service is touched.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = null;
        if (context == null) {
            logger.log(ResLatestVersion.decode(""));
            return false;
        }
        try {
            // If the lookup throws, connectivityManager stays null. The next call then throws
            // inside its own try block, is logged, and leaves networkInfo null, so the method
            // returns false.
            connectivityManager = (ConnectivityManager) context.getSystemService(TimeFormatUtil.decodeXorKey(""));
        } catch (Exception e) {
            logger.log(ResLatestVersion.decode("") + e.getMessage());
        }
        NetworkInfo networkInfo = null;
        try {
            // Network type 1 is ConnectivityManager.TYPE_WIFI in the Android API.
            networkInfo = connectivityManager.getNetworkInfo(1);
        } catch (Exception e) {
            logger.log(TimeFormatUtil.decodeXorKey("") + e.getMessage());
        }
        // False both when no Wi-Fi NetworkInfo exists and when one exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isMobileConnected(Context context) {
        ConnectivityManager connectivityManager = null;
        if (context == null) {
            logger.log(ResLatestVersion.decode(""));
            return false;
        }
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(TimeFormatUtil.decodeXorKey(""));
        } catch (Exception e) {
            logger.log(ResLatestVersion.decode("") + e.getMessage());
        }
        NetworkInfo networkInfo = null;
        try {
            // Network type 0 is ConnectivityManager.TYPE_MOBILE; the failure handling matches
            // isWifiConnected.
            networkInfo = connectivityManager.getNetworkInfo(0);
        } catch (Exception e) {
            logger.log(TimeFormatUtil.decodeXorKey("") + e.getMessage());
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Wi-Fi alone is enough. Mobile data counts only when ConfigManager permits it, and the
     * permission is read before the mobile check, so a disallowed setting skips the connectivity
     * lookup.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            logger.log(TimeFormatUtil.decodeXorKey(""));
            return false;
        } else if (isWifiConnected(context)) {
            return true;
        } else {
            return ConfigManager.isMobileDataAllowed(context) && isMobileConnected(context);
        }
    }

    public DataManagerSvc() {
        // IntentService uses this name for its worker thread.
        super(ResLatestVersion.decode(""));
        logger.log(TimeFormatUtil.decodeXorKey(""));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A Handler built with no arguments binds to the current thread's Looper. onCreate runs on
        // the main thread, so every posted DataManagerRunnable runs there rather than on the
        // worker thread.
        this.handler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.log(TimeFormatUtil.decodeXorKey(""));
        this.handler = null;
        // activeRecorder is cleared whether unbinding succeeds or throws, so a failed unbind does
        // not leave a stale reference for the next instance.
        if (activeRecorder != null) {
            try {
                unbindService(this.recorderConnection);
                logger.log(ResLatestVersion.decode(""));
                activeRecorder = null;
            } catch (Exception e) {
                logger.log(TimeFormatUtil.decodeXorKey("") + e.getMessage());
                activeRecorder = null;
            }
        }
        if (this.cloudUploadSvc == null) {
            logger.log(ResLatestVersion.decode(""));
        }
    }

    // Other components read the app's preset through this binder.
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives a fresh binder around this instance's AppPreset.
        return new AppPresetBinder(getAppPreset(this));
    }

    @Override
    public void onHandleIntent(Intent intent) {
        logger.log(ResLatestVersion.decode(""));
        // onHandleIntent runs on the IntentService worker thread, and the service may stop once
        // this returns; the real work goes through the main-thread Handler.
        this.handler.post(new DataManagerRunnable(this));
    }

    /**
     * Called with a Context for each pass. Every job stamps its preference time before doing the
     * work, so a job that throws is not retried until its interval passes again. Any exception
     * ends the whole pass after being logged.
     */
    public void runPeriodicTasks(Context context) {
        try {
            // The recording and not-recording branches exclude each other: file cleanup and the
            // free-space alert never run while recording is active.
            if (RecordDataManager.getRecordNow(context)) {
                logger.log(TimeFormatUtil.decodeXorKey(""));
                // Only media record type 1 triggers the periodic in-progress notice, and at most
                // once per mediaIntervalMs.
                if (RecordDataManager.getMediaRecordType(context) == 1) {
                    if (isMediaCheckDue(context)) {
                        logger.log(ResLatestVersion.decode(""));
                        setMediaTime(context, SystemClock.elapsedRealtime());
                        notifyRecordingInProgress(context);
                    }
                }
            } else {
                logger.log(TimeFormatUtil.decodeXorKey(""));
                if (isCloudSyncDue(context)) {
                    logger.log(ResLatestVersion.decode(""));
                    setCloudSyncTime(context, SystemClock.elapsedRealtime());
                    cleanUploadedFiles(context);
                }
                // Despite its name, the record-check timer is what gates checkFreeSpace, at most
                // once per recordIntervalMs.
                if (isRecordCheckDue(context)) {
                    logger.log(TimeFormatUtil.decodeXorKey(""));
                    setRecordCheckTime(context, SystemClock.elapsedRealtime());
                    checkFreeSpace(context);
                }
            }
            if (AppPreset.isBackupPreset() && AppPreset.isPresetActive()) {
            }
            // The MDM check runs on every pass while the MDM preset is active, with no interval of
            // its own. A null helper instance is skipped.
            if (AppPreset.isMdmPreset() && AppPreset.isPresetActive()) {
                RaonMDMHelper instance = RaonMDMHelper.getInstance(this);
                if (instance != null) {
                    instance.checkMDM();
                }
            }
            if (AppPreset.isPresetActive() && !AppPreset.isUpdateDisabled() && AppPreset.isUpdateEnabled()) {
            }
            // Everything below needs cloud backup turned on in ConfigManager. The helper opened
            // here is closed at the end of this block.
            if (ConfigManager.isCloudBackupEnabled(context)) {
                DatabaseHelper databaseHelper = new DatabaseHelper(context);
                if (databaseHelper == null) {
                    logger.log(ResLatestVersion.decode(""));
                } else {
                    // The free-space timer gates the upload start here, so an upload may begin at
                    // most once per freeSpaceIntervalMs, which is 9 seconds.
                    if (isFreeSpaceCheckDue(context)) {
                        logger.log(TimeFormatUtil.decodeXorKey(""));
                        setFreeSpaceTime(context, SystemClock.elapsedRealtime());
                        String backupTypes = ConfigManager.getBackupTypes(context);
                        // A null or empty type list returns from the whole method, so the retry
                        // step below is also skipped on this pass.
                        if (backupTypes == null) {
                            logger.log(ResLatestVersion.decode(""));
                            return;
                        } else if (backupTypes.length() <= 0) {
                            logger.log(TimeFormatUtil.decodeXorKey(""));
                            return;
                        } else if (databaseHelper.hasMatch(DatabaseHelper.TYPE_COLUMN, DatabaseHelper.parseTypeCode(backupTypes))) {
                            // Guards against starting a second upload thread, since
                            // startUploadThread itself does not check for a live one.
                            if (isUploadRunning()) {
                                logger.log(ResLatestVersion.decode(""));
                                return;
                            } else if (!isNetworkAvailable(context)) {
                                logger.log(TimeFormatUtil.decodeXorKey(""));
                                return;
                            } else {
                                startUploadThread(context);
                            }
                        }
                    }
                    // Runs independently of the upload decision above, at most once per
                    // cloudRetryIntervalMs, and hands ConfigManager's process kind to the helper.
                    if (isCloudRetryDue(context)) {
                        logger.log(ResLatestVersion.decode(""));
                        setCloudRetryTime(context, SystemClock.elapsedRealtime());
                        databaseHelper.processKind(ConfigManager.getProcessKind(context));
                    }
                    if (databaseHelper != null) {
                        databaseHelper.close();
                    }
                }
            }
        } catch (Exception e) {
            logger.log(TimeFormatUtil.decodeXorKey("") + e.getMessage());
        }
    }

    /**
     * Loads the record count for the given type and then that record. It only logs a warning when
     * no recorder is bound; any failure while loading is caught and logged.
     */
    private void runBackupBatch(int type) {
        logger.log(TimeFormatUtil.decodeXorKey("") + type);
        try {
            CallRecordLoader callRecordLoader = new CallRecordLoader(this);
            int recordInt = callRecordLoader.getRecordInt(type);
            RecordEntry recordEntry = callRecordLoader.loadRecord(type, recordInt);
            assert recordEntry != null;
            if (boundRecorder == null) {
                logger.warn(ResLatestVersion.decode(""));
            }
        } catch (Exception e) {
            logger.log(TimeFormatUtil.decodeXorKey("") + e.getMessage());
        }
    }

    /**
     * Picks the threshold and the free-space reading from secondary or primary storage based on
     * configuration. The threshold arrives as text and is converted with ConvertUtils.parseLong
     * before the comparison.
     */
    public static void checkFreeSpace(Context context) {
        long minFreeSpace;
        long freeSpace;
        if (ConfigManager.isSecondaryStorage(context)) {
            String minFreeSpaceText = ConfigManager.getSecondaryMinFreeSpace(context);
            minFreeSpace = ConvertUtils.parseLong(minFreeSpaceText);
            freeSpace = StorageUtils.getSecondaryFreeSpace();
            logger.log(TimeFormatUtil.decodeXorKey("") + minFreeSpaceText + ResLatestVersion.decode("") + ConvertUtils.formatLong(freeSpace) + TimeFormatUtil.decodeXorKey(""));
        } else {
            String minFreeSpaceText = ConfigManager.getPrimaryMinFreeSpace(context);
            minFreeSpace = ConvertUtils.parseLong(minFreeSpaceText);
            freeSpace = StorageUtils.getPrimaryFreeSpace();
            logger.log(TimeFormatUtil.decodeXorKey("") + minFreeSpaceText + ResLatestVersion.decode("") + ConvertUtils.formatLong(freeSpace) + TimeFormatUtil.decodeXorKey(""));
        }
        // Equal values also alert: with a threshold of 500 and a reading of 500, the warning is
        // shown.
        if (freeSpace <= minFreeSpace) {
            String str = "" + context.getString(R.string.alert_not_enough_free_space) + ResLatestVersion.decode("") + ConvertUtils.formatLong(freeSpace) + TimeFormatUtil.decodeXorKey("");
            logger.log(ResLatestVersion.decode("") + str);
            String message = ConvertUtils.normalizeText(str);
            // Duration 1 is Toast.LENGTH_LONG. Unlike notifyRecordingInProgress, this toast and
            // the notification bar update do not depend on the notification setting.
            Toast.makeText(context, "" + context.getString(R.string.app_name) + message, 1).show();
            RecorderManagerSvc.updateNotificationBar(context, context.getString(R.string.app_name), message, context.getString(R.string.alert_not_enough_free_space_short) + TimeFormatUtil.decodeXorKey("") + ConvertUtils.formatLong(freeSpace) + ResLatestVersion.decode(""));
        }
    }

    /**
     * Walks the cursor returned for the retention cutoff, deletes each selected row's file, and
     * collects the ids of rows it handled. Those ids are joined with a separator and passed once
     * to runStatement. Only rows whose file was deleted, or had no existing file, are counted and
     * collected.
     */
    public static void cleanUploadedFiles(Context context) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int days = ConfigManager.getRetentionDays(context);
        // The retention period in days is turned into a millisecond cutoff that limits which rows
        // the sorted query returns.
        long daysAgoMillis = TimeFormatUtil.daysAgoMillis(days);
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        if (databaseHelper == null) {
            logger.log(ResLatestVersion.decode(""));
            return;
        }
        // A null cursor returns before closing the helper opened above.
        Cursor queryByIdSorted = databaseHelper.queryByIdSorted(daysAgoMillis, -1, false);
        if (queryByIdSorted == null) {
            logger.log(TimeFormatUtil.decodeXorKey(""));
            return;
        }
        logger.log(ResLatestVersion.decode("") + days + TimeFormatUtil.decodeXorKey("") + daysAgoMillis + ResLatestVersion.decode(""));
        queryByIdSorted.moveToFirst();
        String str = "";
        logger.log(TimeFormatUtil.decodeXorKey("") + queryByIdSorted.getCount() + ResLatestVersion.decode(""));
        int i = 0;
        int deletedCount = 0;
        // Rows are counted by i instead of by moveToNext's result; every branch advances the
        // cursor and i together, so they stay in step.
        while (true) {
            int position = i;
            if (position < queryByIdSorted.getCount()) {
                int columnIndex = queryByIdSorted.getColumnIndex(TimeFormatUtil.decodeXorKey(""));
                String string = queryByIdSorted.getString(columnIndex);
                columnIndex = queryByIdSorted.getPosition();
                columnIndex = queryByIdSorted.getColumnIndex(ResLatestVersion.decode(""));
                int recordId = queryByIdSorted.getInt(columnIndex);
                // A row whose integer in the third column looked up is zero or less is skipped:
                // its file is left alone and its id is not collected.
                if (queryByIdSorted.getInt(queryByIdSorted.getColumnIndex(TimeFormatUtil.decodeXorKey(""))) <= 0) {
                    queryByIdSorted.moveToNext();
                    i = position + 1;
                } else {
                    logger.log(ResLatestVersion.decode("") + position + TimeFormatUtil.decodeXorKey("") + queryByIdSorted.getPosition() + ResLatestVersion.decode("") + DatabaseHelper.dumpCursor(queryByIdSorted, false, false));
                    logger.log(TimeFormatUtil.decodeXorKey("") + string + ResLatestVersion.decode(""));
                    // A null path, or a path whose file is already gone, still counts as handled,
                    // so the id is collected without any delete.
                    if (string != null) {
                        File file = new File(string);
                        if (file.exists()) {
                            try {
                                // A failed or throwing delete skips the row, leaving its id out of
                                // the statement so it is considered again on a later run. Example:
                                // ids 4, 7, 9 and 12, where 7 has a zero flag, 9's delete fails
                                // and 12's file is gone, collect 4 and 12, giving a count of 2.
                                if (file.delete()) {
                                    logger.log(TimeFormatUtil.decodeXorKey("") + string + ResLatestVersion.decode(""));
                                } else {
                                    logger.log(TimeFormatUtil.decodeXorKey("") + string + ResLatestVersion.decode(""));
                                    queryByIdSorted.moveToNext();
                                    i = position + 1;
                                    continue;
                                }
                            } catch (Exception e) {
                                logger.log(TimeFormatUtil.decodeXorKey("") + e.getMessage() + ResLatestVersion.decode(""));
                                queryByIdSorted.moveToNext();
                                i = position + 1;
                                continue;
                            }
                        }
                    }
                    // Separators are added only between ids, so a single handled row produces just
                    // that id.
                    deletedCount++;
                    if (str.length() > 0) {
                        str = str + TimeFormatUtil.decodeXorKey("");
                    }
                    str = str + recordId;
                    queryByIdSorted.moveToNext();
                    i = position + 1;
                }
            } else {
                // The statement runs only when at least one id was collected; an error is logged
                // and cleanup still proceeds.
                if (str.length() > 0) {
                    try {
                        databaseHelper.runStatement(str);
                    } catch (Exception e) {
                        logger.log(ResLatestVersion.decode("") + e.getMessage() + TimeFormatUtil.decodeXorKey(""));
                    }
                }
                // Both the cursor and the helper are closed only on this end-of-loop path. The log
                // line reports the count and elapsed milliseconds measured from the start of the
                // method.
                if (queryByIdSorted != null) {
                    queryByIdSorted.close();
                }
                if (databaseHelper != null) {
                    databaseHelper.close();
                }
                logger.log(ResLatestVersion.decode("") + deletedCount + TimeFormatUtil.decodeXorKey("") + (SystemClock.elapsedRealtime() - elapsedRealtime) + ResLatestVersion.decode(""));
                return;
            }
        }
    }

    /**
     * Repeats the recording and media-type checks from runPeriodicTasks, so calling it directly
     * when neither applies only logs.
     */
    public static void notifyRecordingInProgress(Context context) {
        logger.log(TimeFormatUtil.decodeXorKey(""));
        if (!RecordDataManager.getRecordNow(context)) {
            logger.log(ResLatestVersion.decode(""));
        } else if (RecordDataManager.getMediaRecordType(context) != 1) {
            logger.log(TimeFormatUtil.decodeXorKey(""));
        } else {
            long recordingTime = RecordDataManager.getRecordingTime(context);
            logger.log(ResLatestVersion.decode("") + RecordDataManager.getRecordingTimeString(context) + TimeFormatUtil.decodeXorKey("") + recordingTime + ResLatestVersion.decode(""));
            String str = context.getResources().getString(R.string.alert_mic_recording_in_progress) + RecordDataManager.getRecordingTimeString(context);
            logger.log(TimeFormatUtil.decodeXorKey("") + str);
            str = ConvertUtils.normalizeText(str);
            // The in-progress text is always built and logged, but the toast and notification are
            // shown only when notifications are enabled.
            if (ConfigManager.isNotificationEnabled(context)) {
                Toast.makeText(context, "" + context.getString(R.string.app_name) + ResLatestVersion.decode("") + str, 1).show();
                RecorderManagerSvc.updateNotificationBar(context, context.getString(R.string.app_name), str, str);
            }
        }
    }

    /**
     * Each setter stores an elapsedRealtime stamp as a long preference under its own key from the
     * decoding helpers; the matching is...Due method compares against it.
     */
    public static void setPollTime(Context context, long time) {
        PreferenceStore.setLongPreference(context, ResLatestVersion.decode(""), time);
    }

    public static void setCloudSyncTime(Context context, long time) {
        PreferenceStore.setLongPreference(context, ResLatestVersion.decode(""), time);
    }

    public static void setRecordCheckTime(Context context, long time) {
        PreferenceStore.setLongPreference(context, TimeFormatUtil.decodeXorKey(""), time);
    }

    public static void setFreeSpaceTime(Context context, long time) {
        PreferenceStore.setLongPreference(context, TimeFormatUtil.decodeXorKey(""), time);
    }

    public static void setMediaTime(Context context, long time) {
        PreferenceStore.setLongPreference(context, TimeFormatUtil.decodeXorKey(""), time);
    }

    public static void setCloudRetryTime(Context context, long time) {
        PreferenceStore.setLongPreference(context, ResLatestVersion.decode(""), time);
    }

    /**
     * Each getter reads the long preference behind its timer; a value of zero or below makes the
     * related is...Due method report due.
     */
    public static long getPollTime(Context context) {
        return PreferenceStore.getLongPreference(context, ResLatestVersion.decode(""));
    }

    public static long getCloudSyncTime(Context context) {
        return PreferenceStore.getLongPreference(context, TimeFormatUtil.decodeXorKey(""));
    }

    public static long getRecordCheckTime(Context context) {
        return PreferenceStore.getLongPreference(context, ResLatestVersion.decode(""));
    }

    public static long getFreeSpaceTime(Context context) {
        return PreferenceStore.getLongPreference(context, ResLatestVersion.decode(""));
    }

    public static long getMediaTime(Context context) {
        return PreferenceStore.getLongPreference(context, TimeFormatUtil.decodeXorKey(""));
    }

    public static long getCloudRetryTime(Context context) {
        return PreferenceStore.getLongPreference(context, ResLatestVersion.decode(""));
    }

    // Due when never run, when the clock is behind the stored time, or when the interval has passed
    public static boolean isPollDue(Context context) {
        long pollTime = getPollTime(context);
        // elapsedRealtime restarts at boot, so a stored stamp larger than the current clock also
        // counts as due. Example: stored 10000, now 20000, poll interval 9000, gives a gap of
        // 10000 greater than 9000, so due; a gap of exactly 9000 is not.
        boolean due = pollTime <= 0 || SystemClock.elapsedRealtime() < pollTime || SystemClock.elapsedRealtime() - pollTime > pollIntervalMs;
        return due;
    }

    public static boolean isCloudSyncDue(Context context) {
        long cloudSyncTime = getCloudSyncTime(context);
        // Same rule with cloudIntervalMs: a stamp at 1000 becomes due once the clock passes
        // 3601000.
        if (cloudSyncTime <= 0 || SystemClock.elapsedRealtime() < cloudSyncTime || SystemClock.elapsedRealtime() - cloudSyncTime > cloudIntervalMs) {
            return true;
        }
        return false;
    }

    public static boolean isRecordCheckDue(Context context) {
        long recordCheckTime = getRecordCheckTime(context);
        boolean due = recordCheckTime <= 0 || SystemClock.elapsedRealtime() < recordCheckTime || SystemClock.elapsedRealtime() - recordCheckTime > recordIntervalMs;
        return due;
    }

    /**
     * Same rule with freeSpaceIntervalMs. This timer gates the upload start in runPeriodicTasks.
     */
    public static boolean isFreeSpaceCheckDue(Context context) {
        long freeSpaceTime = getFreeSpaceTime(context);
        if (freeSpaceTime <= 0 || SystemClock.elapsedRealtime() < freeSpaceTime || SystemClock.elapsedRealtime() - freeSpaceTime > freeSpaceIntervalMs) {
            return true;
        }
        return false;
    }

    public static boolean isMediaCheckDue(Context context) {
        long mediaTime = getMediaTime(context);
        // With the 295000 ms interval, a stamp at 0 is treated as never run, while a stamp at 1000
        // becomes due after 296000.
        boolean due = mediaTime <= 0 || SystemClock.elapsedRealtime() < mediaTime || SystemClock.elapsedRealtime() - mediaTime > mediaIntervalMs;
        return due;
    }

    public static boolean isCloudRetryDue(Context context) {
        long cloudRetryTime = getCloudRetryTime(context);
        boolean due = cloudRetryTime <= 0 || SystemClock.elapsedRealtime() < cloudRetryTime || SystemClock.elapsedRealtime() - cloudRetryTime > cloudRetryIntervalMs;
        return due;
    }

    /**
     * Returns true only when a live thread was found. It sets stopRequested, drops the reference
     * and clears batchActive without interrupting the thread. Because the reference is cleared,
     * isUploadRunning reports false at once.
     */
    public static boolean stopUploadThread() {
        if (uploadThread == null) {
            logger.log(TimeFormatUtil.decodeXorKey(""));
            return false;
        } else if (uploadThread.isAlive()) {
            stopRequested = true;
            uploadThread = null;
            batchActive = false;
            logger.log(TimeFormatUtil.decodeXorKey(""));
            return true;
        } else {
            logger.log(ResLatestVersion.decode(""));
            return false;
        }
    }

    /**
     * Builds the upload progress text from the static counters and posts it to the notification
     * bar when notifications are enabled.
     */
    public static void updateUploadNotification(Context context) {
        String str;
        if (context == null) {
            logger.log(TimeFormatUtil.decodeXorKey(""));
            return;
        }
        String string = context.getString(R.string.app_name);
        // A positive total with none done shows the ready total. Otherwise it shows done and
        // total; for example, 10 total, 3 done and 1 failed shows 3 and 10 followed by the failed
        // count 1.
        if (uploadTotal > 0) {
            str = uploadDone == 0 ? (String) context.getText(R.string.config_data_management_cloudbackup_count_title) + ResLatestVersion.decode("") + (String) context.getText(R.string.config_data_management_cloudbackup_count_total_ready) + TimeFormatUtil.decodeXorKey("") + uploadTotal : (String) context.getText(R.string.config_data_management_cloudbackup_count_title) + ResLatestVersion.decode("") + (String) context.getText(R.string.config_data_management_cloudbackup_count_done) + TimeFormatUtil.decodeXorKey("") + (String) context.getText(R.string.config_data_management_cloudbackup_count_total) + ResLatestVersion.decode("") + uploadDone + TimeFormatUtil.decodeXorKey("") + uploadTotal;
            if (uploadFailed > 0) {
                str = str + ResLatestVersion.decode("") + (String) context.getText(R.string.config_data_management_cloudbackup_count_failed) + TimeFormatUtil.decodeXorKey("") + uploadFailed;
            }
        } else {
            // The -1 starting value and a zero total both land here and show the no-items text.
            str = (String) context.getText(R.string.config_data_management_cloudbackup_count_title) + ResLatestVersion.decode("") + (String) context.getText(R.string.config_data_management_cloudbackup_count_no_items);
        }
        if (ConfigManager.isNotificationEnabled(context)) {
            RecorderManagerSvc.updateNotificationBar(context, string, str, str);
        }
    }

    /**
     * Same layout as updateUploadNotification but built from the backup counters.
     */
    public static void updateBackupNotification(Context context) {
        String text;
        if (context == null) {
            logger.log(ResLatestVersion.decode(""));
            return;
        }
        String string = context.getString(R.string.app_name);
        if (backupTotal > 0) {
            text = backupDone == 0 ? (String) context.getText(R.string.config_data_management_cloudbackup_count_title) + TimeFormatUtil.decodeXorKey("") + (String) context.getText(R.string.config_data_management_cloudbackup_count_total_ready) + ResLatestVersion.decode("") + backupTotal : (String) context.getText(R.string.config_data_management_cloudbackup_count_title) + TimeFormatUtil.decodeXorKey("") + (String) context.getText(R.string.config_data_management_cloudbackup_count_done) + ResLatestVersion.decode("") + (String) context.getText(R.string.config_data_management_cloudbackup_count_total) + TimeFormatUtil.decodeXorKey("") + backupDone + ResLatestVersion.decode("") + backupTotal;
            if (backupFailed > 0) {
                text = text + TimeFormatUtil.decodeXorKey("") + (String) context.getText(R.string.config_data_management_cloudbackup_count_failed) + ResLatestVersion.decode("") + backupFailed;
            }
        } else {
            text = (String) context.getText(R.string.config_data_management_cloudbackup_count_title) + TimeFormatUtil.decodeXorKey("") + (String) context.getText(R.string.config_data_management_cloudbackup_count_no_items);
        }
        if (ConfigManager.isNotificationEnabled(context)) {
            RecorderManagerSvc.updateNotificationBar(context, string, text, text);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Always starts a new thread and returns true. An existing backupThread is only noted in the
     * log, so callers must check isBackupRunning first.
     */
    public boolean startBackupThread(Context context) {
        logger.log(TimeFormatUtil.decodeXorKey(""));
        if (backupThread == null) {
            logger.log(ResLatestVersion.decode(""));
        }
        // Stored before the thread starts so the runnable and onCloudUploadConnected can pick it
        // up through getAppContext.
        appContext = context;
        backupThread = new Thread(new BackupRunnable(this));
        // Priority 1 is Thread.MIN_PRIORITY, which keeps the background transfer from competing
        // with the UI.
        backupThread.setPriority(1);
        backupThread.start();
        return true;
    }

    public boolean startUploadThread(Context context) {
        logger.log(ResLatestVersion.decode(""));
        if (uploadThread == null) {
            logger.log(TimeFormatUtil.decodeXorKey(""));
        }
        appContext = context;
        // Same pattern as the backup thread. runPeriodicTasks checks isUploadRunning and the
        // network before calling this.
        uploadThread = new Thread(new UploadRunnable(this));
        uploadThread.setPriority(1);
        uploadThread.start();
        return true;
    }

    /**
     * Resets the upload counters for a new batch and posts the starting notification. A null
     * helper or context returns false and leaves the counters unchanged.
     */
    public boolean beginUploadBatch(DatabaseHelper databaseHelper, Context context) {
        if (databaseHelper == null) {
            logger.log(ResLatestVersion.decode(""));
            return false;
        } else if (context == null) {
            logger.log(TimeFormatUtil.decodeXorKey(""));
            return false;
        } else {
            // The batch total is taken from the helper's latest id rather than from a row count.
            uploadTotal = databaseHelper.getLatestId();
            uploadDone = 0;
            uploadFailed = 0;
            updateUploadNotification(context);
            return true;
        }
    }

    /**
     * Backup counterpart of beginUploadBatch. The total comes from the helper's index lookup for
     * the given character range.
     */
    public boolean beginBackupBatch(DatabaseHelper databaseHelper, Context context, char startChar, char endChar) {
        if (databaseHelper == null) {
            logger.log(ResLatestVersion.decode(""));
            return false;
        } else if (context == null) {
            logger.log(TimeFormatUtil.decodeXorKey(""));
            return false;
        } else {
            backupTotal = databaseHelper.findIndex(startChar, endChar);
            backupDone = 0;
            backupFailed = 0;
            updateBackupNotification(context);
            return true;
        }
    }

    /**
     * Passing active as false ignores the other arguments and resets every batch field to its
     * empty value: index -1, both characters 0 and a null label.
     */
    public static void setBatchState(boolean active, int index, char startChar, char endChar, String label) {
        batchActive = active;
        if (!batchActive) {
            batchIndex = -1;
            batchEndChar = (char) 0;
            batchStartChar = (char) 0;
            batchLabel = null;
            return;
        }
        batchIndex = index;
        batchStartChar = startChar;
        batchEndChar = endChar;
        batchLabel = label;
    }
}
