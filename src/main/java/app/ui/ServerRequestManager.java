/*
 * Sends the app's requests to its configured server and processes the replies: login,
 * registration, call-recording upload, log upload, in-app keys, coupons, version checks,
 * app-update downloads and contact operations. Each request method builds a ServerRequestTask,
 * stores it in requestTask, and records the request kind in taskState before calling execute. The
 * onCancel callback then uses taskState to pick a handle...Response method. That method reads
 * requestTask.getResult(), parses the JSON with Gson, stores the server's returnvalue in
 * resultCode and calls Update. Only one request is tracked at a time, so a second request replaces
 * the first before its reply is read. Secure builds upload in two rounds, a key exchange and then
 * an encrypted upload, and the pending* fields carry the record between them.
 */
package app.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenvadex.smartlogplus.DataModel.RecorderDataModel;
import com.zenvadex.smartlogplus.Svc.SysAutoUploadSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.Log;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.Record;
import com.zenvadex.smartlogplus.config.ScheduleUpload;
import com.zenvadex.smartlogplus.config.Upload;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.model.ResBillInAppKey;
import com.zenvadex.smartlogplus.model.ResFilePublicKey;
import com.zenvadex.smartlogplus.model.ResFileUpload;
import com.zenvadex.smartlogplus.model.ResLatestVersion;
import com.zenvadex.smartlogplus.model.ResRegCoupon;
import com.zenvadex.smartlogplus.model.ResSmartlogSvr;
import com.zenvadex.smartlogplus.model.ResUserContactDataWrapper;
import com.zenvadex.smartlogplus.model.ResUserLogin;
import com.zenvadex.smartlogplus.models.KBCapitalContactData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;

/**
 * Each ServerRequestTask receives this instance as its first argument. The Callback methods
 * onCancel and onConfirm are where replies and failures come back. Both route on the taskState
 * value set by whichever request method ran last.
 */
public class ServerRequestManager extends ViewRegistry implements Callback {

    /**
     * Matches the i == 1 check in showDownloadDialog, which is the only case where the dialog gets
     * the update-download message.
     */
    public static final int DIALOG_DOWNLOAD = 1;
    /**
     * The ERR_* codes are kept apart from the RESULT_* codes this class returns. For example,
     * ERR_NETWORK_UNAVAILABLE is 9960, but a request method that finds no network returns
     * RESULT_REQUEST_FAILED, which is 254.
     */
    public static final int ERR_DISK_FULL = 9966;
    public static final int ERR_FILE_MISSING = 9963;
    public static final int ERR_INTERNAL = 9990;
    public static final int ERR_LOCAL_FAILURE = 9004;
    public static final int ERR_NETWORK_UNAVAILABLE = 9960;
    public static final int ERR_PERMISSION = 9967;
    public static final int ERR_SERVER_BUSY = 9964;
    public static final int ERR_SERVER_ERROR = 9961;
    public static final int ERR_TIMEOUT = 9965;
    public static final int ERR_UPLOAD_FAILED = 9962;
    /**
     * Both flags are false. They give the initial values of busy, autoUpload, pendingIsAuto and
     * pendingSendFlag, so a new manager starts not busy and with no pending secure upload.
     */
    public static final boolean FLAG_DISABLED = false;
    public static final boolean FLAG_ENABLED_DEFAULT = false;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SINGLE = 1;
    /**
     * Record type 0 is the default for pendingRecordType. In uploadCallRecord, record type 0
     * blanks the other party's number and selects the first of the two record-type parameter
     * values.
     */
    public static final int RECORD_TYPE_PRIMARY = 0;
    /**
     * Return values of the request methods. 0 means the task was started, 251 means Wi-Fi is
     * required, 252 means invalid input, 254 means no network and 255 means an exception. The
     * server itself returns 1000 as its success returnvalue for uploads and coupons.
     */
    public static final int RESULT_ALREADY_EXISTS = 1002;
    public static final int RESULT_ERROR_GENERIC = -1;
    public static final int RESULT_EXCEPTION = 255;
    public static final int RESULT_INVALID_INPUT = 252;
    public static final int RESULT_NOT_FOUND = -2;
    public static final int RESULT_NOT_LOGGED_IN = 253;
    public static final int RESULT_PARTIAL_SUCCESS = 1001;
    public static final int RESULT_REQUEST_FAILED = 254;
    /**
     * handleUploadResponse starts its local result at 9999, so an unparseable returnvalue can
     * never be mistaken for the 1000 success code.
     */
    public static final int RESULT_UNKNOWN = 9999;
    public static final int RESULT_UPLOAD_DONE = 1000;
    public static final int RESULT_WIFI_REQUIRED = 251;
    /**
     * STATE_IDLE and TASK_NONE are both 0. describeTaskState therefore reports the idle text for a
     * manager that has never started a request.
     */
    public static final int STATE_IDLE = 0;
    /**
     * Each request method writes one of these values into taskState, and each handler runs only if
     * taskState still holds its own value. TASK_SERVER_INFO_RETRY is 49, outside the 0–25 run, and
     * shares handleServerResponse with TASK_SERVER_PASSWORD.
     */
    public static final int TASK_ACCOUNT_INFO = 9;
    public static final int TASK_ACCOUNT_RECOVERY = 25;
    public static final int TASK_APP_UPDATE = 6;
    public static final int TASK_BILLING_KEY = 11;
    public static final int TASK_CONTACT_LIST = 20;
    public static final int TASK_CONTACT_SYNC = 21;
    public static final int TASK_CONTACT_UPLOAD = 23;
    public static final int TASK_COUPON = 12;
    public static final int TASK_CUSTOMER_UPDATE = 22;
    public static final int TASK_DEVICE_SETTINGS = 15;
    public static final int TASK_KEY_EXCHANGE = 17;
    public static final int TASK_LOGIN = 1;
    public static final int TASK_LOGIN_CHECK = 8;
    public static final int TASK_LOG_UPLOAD = 7;
    public static final int TASK_NONE = 0;
    public static final int TASK_PASSWORD = 10;
    public static final int TASK_REGISTRATION = 24;
    public static final int TASK_SERVER_INFO_RETRY = 49;
    public static final int TASK_SERVER_PASSWORD = 14;
    public static final int TASK_SERVER_SETUP = 13;
    public static final int TASK_SVC_CHECK = 18;
    public static final int TASK_SVC_SETUP = 19;
    public static final int TASK_UPLOAD = 2;
    public static final int TASK_USER_CHECK = 3;
    public static final int TASK_USER_UPDATE = 4;
    public static final int TASK_VERSION_CHECK = 5;
    public static final String DEFAULT_EMPTY = TextDecoder.decode("");
    public static final String NOTICE_TEXT = NoticeURLCheck.decode("");
    public static final String SEPARATOR_TEXT = TextDecoder.decode("");
    /**
     * Despite its name, handleLatestVersionResponse fills this with the version string the server
     * reports, and getSessionToken returns that string.
     */
    private String sessionToken;
    /**
     * The one request in flight. Every handler reads getResult() from this field, so replacing it
     * before a reply arrives makes the handler read the newer task instead.
     */
    private ServerRequestTask requestTask;
    /**
     * The id returned by DownloadManager.enqueue. Each later query for the update download filters
     * by this id.
     */
    private long downloadId;
    /**
     * Shared by the download dialog and the log-archive dialog. dismissProgressDialog sets it back
     * to null, so setProgressValue and repeated dismiss calls do nothing once it is gone.
     */
    private ProgressDialog progressDialog;
    /**
     * Set during the key exchange to a copy of the unencrypted recording, taken before the
     * original is overwritten with its encrypted version. Its path is filePath with a suffix
     * appended.
     */
    public File encryptedFile = null;
    /**
     * Read and written only through the synchronized accessors. onCancel sets it to true before
     * dispatching a reply, and onConfirm sets it to false on failure.
     */
    private boolean busy = FLAG_ENABLED_DEFAULT;
    /**
     * Identifies the request now in flight. The request methods set it before calling execute, and
     * onCancel switches on it to choose the response handler.
     */
    private int taskState = TASK_NONE;
    private ServerRequestTask pendingTask = null;
    private AppPreset preset = null;
    /**
     * Must be set through setRecorderDataModel before any upload. uploadCallRecord writes the
     * current local id into it, and handleUploadResponse and broadcastUploadComplete read that id
     * and the record type back.
     */
    private RecorderDataModel recorderModel = null;
    /**
     * Holds the last parsed returnvalue from the server. onConfirm leaves it unchanged, so after a
     * failure Update callers still see the previous code.
     */
    private int resultCode = 0;
    /**
     * Path of the recording being uploaded. startAutoUpload sets it before the key exchange
     * because requestFileKey hashes it and handleFileKeyExchange encrypts the file at this path.
     */
    private String filePath = null;
    /**
     * Remembered by requestUpdate so that handleLogUploadResponse can delete the same log file
     * after the server replies.
     */
    private String logFilePath = null;
    private DownloadManager downloadManager = null;
    /**
     * Filtered by downloadId and by the running status. The download handler and receiver fetch it
     * through getDownloadQuery.
     */
    private DownloadManager.Query downloadQuery = null;
    /**
     * Filled in by registerCoupon just before execute. handleCouponResponse saves it with the item
     * id only when the server answers 1000.
     */
    private String couponCode = "";
    /**
     * Holds the shouldShowStatus argument of the last requestInAppKey call. It is exposed as
     * isPurchaseChecked.
     */
    private boolean autoUpload = FLAG_DISABLED;
    /**
     * Always stored after sorting by setContactList, so readers get the ContactComparator order.
     */
    private List<KBCapitalContactData> contactList = null;
    /**
     * The record, flags and type passed to startAutoUpload are kept here. In secure builds
     * handleFileKeyExchange resumes the upload from them once the server's public key arrives,
     * then resets them.
     */
    public RecordEntry pendingUpload = null;
    public boolean pendingIsAuto = FLAG_DISABLED;
    public int pendingRecordType = RECORD_TYPE_PRIMARY;
    public boolean pendingSendFlag = FLAG_DISABLED;
    /**
     * Filled in from the in-app key reply. encryptedKey and encryptedLicense receive the same
     * value.
     */
    public String inAppKey = "";
    public String encryptedKey = "", encryptedLicense = "";
    /**
     * Starts true and is reset to true on every update download. The handler and receiver change
     * it through setDownloadWaiting.
     */
    private boolean downloadWaiting = true;
    /**
     * Built with a reference back to this manager. downloadAppUpdate sends it message 0 once the
     * download has been queued.
     */
    private Handler handler;
    /**
     * Built with a reference back to this manager. It is registered with the context each time
     * downloadAppUpdate runs.
     */
    public BroadcastReceiver downloadReceiver;
    /**
     * The context given to the constructor is used for settings, toasts and system services. The
     * callerContext arguments go only to the ServerRequestTask instances and a few settings reads.
     */
    private Context context;

    /**
     * preset may be null; getServerUrl treats null as the non-secure case. handler and receiver
     * are created first so that downloadAppUpdate can use them at any later point.
     */
    public ServerRequestManager(Context context, AppPreset preset) {
        this.handler = new CallStatsHandler(this);
        this.downloadReceiver = new UnregisterReceiver(this);
        this.context = context;
        this.preset = preset;
    }

    // Accessors used by the download handler and the download receiver.
    public static void dismissProgressDialogOf(ServerRequestManager manager) {
        manager.dismissProgressDialog();
    }

    public static DownloadManager.Query getDownloadQuery(ServerRequestManager manager) {
        return manager.downloadQuery;
    }

    public static DownloadManager getDownloadManager(ServerRequestManager manager) {
        return manager.downloadManager;
    }

    public static Context getContext(ServerRequestManager manager) {
        return manager.context;
    }

    public static Handler getHandler(ServerRequestManager manager) {
        return manager.handler;
    }

    public static void openDownloadedFileFor(ServerRequestManager manager) {
        manager.installDownloadedApk();
    }

    public static void updateDialogProgress(ServerRequestManager manager, int progress) {
        manager.setProgressValue(progress);
    }

    public static boolean isDownloadWaiting(ServerRequestManager manager) {
        return manager.downloadWaiting;
    }

    /**
     * Returns the value it stores, so a caller can set the flag and test it in one expression.
     */
    public static boolean setDownloadWaiting(ServerRequestManager manager, boolean waiting) {
        manager.downloadWaiting = waiting;
        return waiting;
    }

    public AppPreset getPreset()
    {
    	return preset;
    }
    public void setPreset(AppPreset appPreset) {
        this.preset = appPreset;
    }

    /**
     * Gives log text for task ids 0–14 and 20–24. Other ids, such as TASK_KEY_EXCHANGE (17),
     * TASK_SVC_CHECK (18) and TASK_SERVER_INFO_RETRY (49), fall to ModeAwareTimer.describeMode.
     */
    public static String describeTaskState(int i) {
        switch (i) {
            case STATE_IDLE:
                return NoticeURLCheck.decode("");
            case TASK_LOGIN:
                return TextDecoder.decode("");
            case TASK_UPLOAD:
                return NoticeURLCheck.decode("");
            case TASK_USER_CHECK:
                return TextDecoder.decode("");
            case TASK_USER_UPDATE:
                return NoticeURLCheck.decode("");
            case TASK_VERSION_CHECK:
                return TextDecoder.decode("");
            case TASK_APP_UPDATE:
                return NoticeURLCheck.decode("");
            case TASK_LOG_UPLOAD:
                return TextDecoder.decode("");
            case TASK_LOGIN_CHECK:
                return NoticeURLCheck.decode("");
            case TASK_ACCOUNT_INFO:
                return TextDecoder.decode("");
            case TASK_PASSWORD:
                return NoticeURLCheck.decode("");
            case TASK_BILLING_KEY:
                return TextDecoder.decode("");
            case TASK_COUPON:
                return NoticeURLCheck.decode("");
            case TASK_SERVER_SETUP:
                return TextDecoder.decode("");
            case TASK_SERVER_PASSWORD:
                return NoticeURLCheck.decode("");
            case TASK_CONTACT_LIST:
                return TextDecoder.decode("");
            case TASK_CONTACT_SYNC:
                return NoticeURLCheck.decode("");
            case TASK_CUSTOMER_UPDATE:
                return TextDecoder.decode("");
            case TASK_CONTACT_UPLOAD:
                return NoticeURLCheck.decode("");
            case TASK_REGISTRATION:
                return TextDecoder.decode("");
            default:
                return ModeAwareTimer.describeMode(i);
        }
    }

    /**
     * Gives fixed text for -1, -2, 0 and 1. Any other code, for example 254, is wrapped between
     * two decoded fragments with the number in the middle.
     */
    public static String describeResultCode(int i) {
        switch (i) {
            case RESULT_ERROR_GENERIC:
                return NoticeURLCheck.decode("");
            case RESULT_NOT_FOUND:
                return TextDecoder.decode("");
            case 0:
                return TextDecoder.decode("");
            case 1:
                return NoticeURLCheck.decode("");
            default:
                return TextDecoder.decode("") + i + NoticeURLCheck.decode("");
        }
    }

    /**
     * Both accessors lock on this instance, so reads and writes of busy from different callers are
     * serialized.
     */
    public synchronized boolean isBusy() {
        return this.busy;
    }

    public synchronized void setBusy(boolean busy) {
        this.busy = busy;
    }

    // Names the callers of the API model use (RecorderManagerSvc.getApiModel()).
    public boolean isReady() { return isBusy(); }
    /**
     * Each of these names returns the same busy flag. They read true after onCancel starts
     * handling a reply and false after onConfirm or setBusy(false).
     */
    public boolean isActive() { return isBusy(); }
    public boolean isAvailable() { return isBusy(); }
    public boolean hasVerifyInfo() { return isBusy(); }
    public boolean isBillingReady() { return isBusy(); }
    public boolean isServiceReady() { return isBusy(); }
    public int getLastResultCode() { return getResultCode(); }
    /**
     * Fills in the current server URL and the stored user id, then runs the full three-argument
     * login. Its return codes are the same.
     */
    public int requestLogin(Context callerContext) { return requestLogin(getServerUrl(this.context), callerContext); }
    public int requestLogin(String baseUrl, Context callerContext) { return requestLogin(baseUrl, ConfigManager.getUserId(this.context), callerContext); }
    /**
     * Simply forwards to startAutoUpload, which always returns 0.
     */
    public int uploadRecord(RecordEntry recordEntry, boolean isAuto, int recordType, boolean sendFlag, Context callerContext) { return startAutoUpload(recordEntry, isAuto, recordType, sendFlag, callerContext); }
    /**
     * This method and uploadRecordFile forward the same arguments to updateRecord unchanged.
     */
    public void uploadFile(String str, int i, String str2, String str3, Context callerContext) { updateRecord(str, i, str2, str3, callerContext); }
    public void uploadRecordFile(String str, int i, String str2, String str3, Context callerContext) { updateRecord(str, i, str2, str3, callerContext); }
    /**
     * This method and syncConfig both forward to requestInAppKey with the same three arguments.
     */
    public int requestLicenseInfo(String pickupNum, Context callerContext, boolean shouldShowStatus) { return requestInAppKey(pickupNum, callerContext, shouldShowStatus); }
    public int syncConfig(String pickupNum, Context callerContext, boolean shouldShowStatus) { return requestInAppKey(pickupNum, callerContext, shouldShowStatus); }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int i) {
        this.resultCode = i;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public RecorderDataModel getRecorderDataModel() {
        return this.recorderModel;
    }

    public void setRecorderDataModel(RecorderDataModel recorderDataModel) {
        this.recorderModel = recorderDataModel;
    }

    public String getSessionToken() {
        return this.sessionToken;
    }

    /**
     * Logs, then dismisses progressDialog directly. Unlike dismissProgressDialog, it does not
     * check the field for null and does not clear it.
     */
    private void resetTaskDialog() {
        logger.debug(NoticeURLCheck.decode(""));
        this.progressDialog.dismiss();
    }

    /**
     * onCancel calls this for TASK_APP_UPDATE, so a reply in the update-download state is not
     * parsed.
     */
    private void resetTask() {
    }

    /**
     * Builds a login URL from the user id, phone number, device id, OS version, encoded model and
     * app version. Returns 0 when the task starts, 254 when there is no network, and 252 with a
     * toast when the user id or the phone number is empty.
     */
    public int requestLogin(String baseUrl, String userId, Context callerContext) {
        logger.debug(TextDecoder.decode(""));
        String phoneNumber = DeviceInfo.getPhoneNumber(this.context);
        String deviceId = DeviceInfo.readDeviceId(this.context);
        String osVersion = DeviceInfo.getOsVersion();
        String encodedModel = "";
        try {
            // Only the device model is URL-encoded; the other values go into the URL as they are.
            // If encoding fails, the model stays an empty string and the login continues.
            encodedModel = URLEncoder.encode(DeviceInfo.getDeviceModel(), NoticeURLCheck.decode(""));
        } catch (UnsupportedEncodingException e) {
            logger.debug(TextDecoder.decode("") + e.getMessage());
        }
        String appVersion = "";
        try {
            // If the package lookup fails, the version name stays an empty string instead of
            // aborting the request.
            appVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        logger.debug(NoticeURLCheck.decode("") + userId + TextDecoder.decode("") + osVersion
                + NoticeURLCheck.decode("") + encodedModel + TextDecoder.decode("") + appVersion);
        // The user id is checked before the phone number. A non-empty id with an empty phone
        // number shows the password-validation toast rather than the id toast.
        if (userId.length() > 0) {
            if (phoneNumber.length() > 0) {
                String url = baseUrl + AppPreset.getLoginPath()
                        + NoticeURLCheck.decode("") + userId + TextDecoder.decode("")
                        + phoneNumber + NoticeURLCheck.decode("") + deviceId
                        + TextDecoder.decode("") + osVersion
                        + NoticeURLCheck.decode("") + encodedModel
                        + TextDecoder.decode("") + appVersion;
                // taskState is set after the task is built and before execute, so onCancel later
                // chooses handleLoginResponse. On the no-network path it remains TASK_LOGIN even
                // though nothing was sent.
                this.requestTask = new ServerRequestTask(this, callerContext, url, 2, true);
                this.taskState = TASK_LOGIN;
                if (this.requestTask.isNetworkAvailable()) {
                    this.requestTask.execute(new Void[0]);
                    return 0;
                }
                logger.debug(NoticeURLCheck.decode(""));
                return RESULT_REQUEST_FAILED;
            }
            Toast.makeText(this.context, this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.valid_login_pw), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.context, this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.valid_login_id), Toast.LENGTH_LONG).show();
        }
        return RESULT_INVALID_INPUT;
    }

    /**
     * Follows the same steps as requestLogin but adds the URL-encoded pickup number and sets
     * TASK_REGISTRATION. Its return codes are the same: 0, 254 or 252.
     */
    public int requestRegistration(String baseUrl, String userId, String pickupNum, Context callerContext) {
        logger.debug(NoticeURLCheck.decode(""));
        String phoneNumber = DeviceInfo.getPhoneNumber(this.context);
        String deviceId = DeviceInfo.readDeviceId(this.context);
        // The phone number is saved before any validation, so it is stored even when the method
        // returns 252.
        ConfigManager.saveRawSetting(this.context, phoneNumber);
        String osVersion = DeviceInfo.getOsVersion();
        String encodedPickupNum = "";
        String encodedModel = "";
        try {
            encodedModel = URLEncoder.encode(DeviceInfo.getDeviceModel(), TextDecoder.decode(""));
            // Both encodings share one try block. If the model encoding throws, the pickup number
            // is never encoded and is sent as an empty string.
            encodedPickupNum = URLEncoder.encode(pickupNum, NoticeURLCheck.decode(""));
        } catch (UnsupportedEncodingException e) {
            logger.debug(TextDecoder.decode("") + e.getMessage());
        }

        String appVersion = "";
        try {
            appVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        logger.debug(NoticeURLCheck.decode("") + userId + TextDecoder.decode("") + pickupNum
                + NoticeURLCheck.decode("") + osVersion + TextDecoder.decode("") + encodedModel
                + NoticeURLCheck.decode("") + appVersion);

        if (userId.length() > 0) {
            if (phoneNumber.length() > 0) {
                String url = baseUrl + AppPreset.getLoginPath()
                        + TextDecoder.decode("") + userId
                        + NoticeURLCheck.decode("") + phoneNumber
                        + TextDecoder.decode("") + deviceId
                        + NoticeURLCheck.decode("") + encodedPickupNum
                        + TextDecoder.decode("") + osVersion
                        + NoticeURLCheck.decode("") + encodedModel
                        + TextDecoder.decode("") + appVersion;
                this.requestTask = new ServerRequestTask(this, callerContext, url, 2, true);
                this.taskState = TASK_REGISTRATION;
                if (this.requestTask.isNetworkAvailable()) {
                    this.requestTask.execute(new Void[0]);
                    return 0;
                }
                logger.debug(NoticeURLCheck.decode(""));
                return RESULT_REQUEST_FAILED;
            }
            Toast.makeText(this.context, this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.valid_login_pw), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.context, this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.valid_login_id), Toast.LENGTH_LONG).show();
        }
        return RESULT_INVALID_INPUT;
    }

    /**
     * Decides whether a recording may be sent and how. In a secure build it runs the key exchange
     * first; otherwise it uploads the plain file directly. It returns 0 on every path, so callers
     * learn the outcome only through onCancel, onConfirm and Update.
     */
    public int startAutoUpload(RecordEntry recordEntry, boolean isAuto, int recordType, boolean sendFlag, Context callerContext) {
        logger.debug(NoticeURLCheck.decode("") + isAuto + TextDecoder.decode("") + sendFlag
                + NoticeURLCheck.decode("") + recordType);
        // Stored before any checks so that a secure-build key exchange can later resume with the
        // same record, flags and type.
        this.pendingUpload = recordEntry;
        this.pendingIsAuto = isAuto;
        this.pendingRecordType = recordType;
        this.pendingSendFlag = sendFlag;
        boolean shouldUpload;
        boolean mobileUploadOk;
        // With sendFlag true, the mobile exception stays off and the checks depend on the build. A
        // secure build also needs upload to be required and allowed and the record to carry a
        // non-empty public key.
        if (sendFlag) {
            if (AppPreset.isSecureBuild()) {
                if (Upload.isUploadRequired(this.context) && Upload.isUploadAllowed(this.context)
                        && recordEntry.getPublicKey() != null && !recordEntry.getPublicKey().isEmpty()) {
                    logger.debug(TextDecoder.decode(""));
                    shouldUpload = true;
                    mobileUploadOk = false;
                } else {
                    shouldUpload = false;
                    mobileUploadOk = false;
                }
            } else if (Upload.isUploadRequired(this.context)) {
                logger.debug(NoticeURLCheck.decode(""));
                shouldUpload = true;
                mobileUploadOk = false;
            } else {
                shouldUpload = false;
                mobileUploadOk = false;
            }
        } else {
            // With sendFlag false, the upload is forced and marked as allowed outside the
            // schedule.
            logger.debug(TextDecoder.decode(""));
            shouldUpload = true;
            mobileUploadOk = true;
        }
        if (shouldUpload) {
            // For example, sendFlag true in a non-secure build with upload required and no
            // schedule set ends here without sending. sendFlag false always passes this check.
            if (!ScheduleUpload.isScheduled(this.context) && !mobileUploadOk) {
                logger.debug(TextDecoder.decode(""));
            } else {
                logger.debug(NoticeURLCheck.decode("") + ScheduleUpload.isScheduled(this.context));
                logger.debug(TextDecoder.decode("") + mobileUploadOk);
                String userKey = ConfigManager.getUserKey(this.context);
                ConfigManager.getUserNumber(this.context);
                // An empty user key means the user is not logged in, so nothing is sent and the
                // method still returns 0.
                if (!"".equals(userKey)) {
                    String serverUrl = getServerUrl(this.context);
                    logger.debug(NoticeURLCheck.decode("") + serverUrl + AppPreset.getUploadPath());
                    // filePath is set before requestFileKey because that method hashes this path.
                    // handleFileKeyExchange later encrypts the file at the same path.
                    if (AppPreset.isSecureBuild()) {
                        this.filePath = recordEntry.getFilePath();
                        requestFileKey(serverUrl, userKey, ConfigManager.getUserNumber(this.context), callerContext);
                    } else
                    uploadCallRecord(userKey, serverUrl, recordEntry, isAuto, recordType, sendFlag, callerContext);
                }
            }
        } else {
            logger.debug(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.autoupload_not));
        }
        return 0;
    }

    /**
     * Sets TASK_BILLING_KEY and builds the key URL. It uses the main server when shouldShowStatus
     * is false. When it is true, it uses the billing server if preset.useBillingServer() holds,
     * which needs a non-null preset. Returns 0, 254 for no network, or 252 for an empty pickup
     * number.
     */
    public int requestInAppKey(String pickupNum, Context callerContext, boolean shouldShowStatus) {
        logger.debug(NoticeURLCheck.decode("") + pickupNum + TextDecoder.decode("") + shouldShowStatus);
        this.taskState = TASK_BILLING_KEY;
        String baseUrl = getServerUrl(this.context);
        String url;
        if (!shouldShowStatus) {
            url = baseUrl + AppPreset.getInAppKeyPath() + NoticeURLCheck.decode("") + pickupNum;
        } else {
            url = this.preset.useBillingServer()
                    ? AppPreset.getBillingServerUrl() + AppPreset.getInAppKeyPath() + TextDecoder.decode("") + pickupNum
                    : baseUrl + AppPreset.getInAppKeyPath() + NoticeURLCheck.decode("") + pickupNum;
        }
        // The flag is stored before validation, so isPurchaseChecked reflects this call even when
        // it returns 252 or 254.
        this.setAutoUpload(shouldShowStatus);
        this.requestTask = new ServerRequestTask(this, callerContext, url, 2, true);
        int resultCode;
        // The task is already built and taskState already changed, so an empty pickup number still
        // replaces the previous request.
        if (pickupNum.length() > 0) {
            if (this.requestTask.isNetworkAvailable()) {
                logger.debug(TextDecoder.decode("") + url);
                this.requestTask.execute(new Void[0]);
                resultCode = 0;
            } else {
                resultCode = RESULT_REQUEST_FAILED;
            }
        } else {
            resultCode = RESULT_INVALID_INPUT;
        }
        return resultCode;
    }

    /**
     * Shorthand for the main-server variant with shouldShowStatus false.
     */
    public int requestInAppKeyDefault(String pickupNum, Context callerContext) {
        return this.requestInAppKey(pickupNum, callerContext, false);
    }

    /**
     * Requests the latest version for this app type. Returns 0 when started, 255 if execute
     * throws, and 254 without network. handleLatestVersionResponse then stores the reported
     * version in sessionToken.
     */
    public int requestLatestVersion(Context callerContext) {
        int result = 0;
        logger.debug(TextDecoder.decode(""));
        this.taskState = TASK_VERSION_CHECK;
        String serverUrl = this.getServerUrl(this.context);
        serverUrl = serverUrl + AppPreset.getVersionPath() + NoticeURLCheck.decode("") + AppPreset.getAppType();
        this.requestTask = new ServerRequestTask(this, callerContext, serverUrl, 2, false);
        if (this.requestTask.isNetworkAvailable()) {
            try {
                this.requestTask.execute(new Void[0]);
                logger.debug(TextDecoder.decode(""));
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                result = RESULT_EXCEPTION;
            }
        } else {
            result = RESULT_REQUEST_FAILED;
        }
        return result;
    }

    /**
     * Downloads the app update through DownloadManager. The default URL is the download path plus
     * the app type, but external-download and managed builds each use a fixed URL instead. Returns
     * 0 when queued, 255 on any exception and 254 without network.
     */
    public int downloadAppUpdate(Context callerContext) {
        logger.debug(TextDecoder.decode(""));
        this.taskState = TASK_APP_UPDATE;
        String serverUrl = getServerUrl(this.context);
        String url = serverUrl + AppPreset.getDownloadPath() + NoticeURLCheck.decode("") + AppPreset.getAppType();
        if (AppPreset.isExternalDownload()) {
            url = TextDecoder.decode("");
        } else if (AppPreset.isManagedBuild()) {
            url = NoticeURLCheck.decode("");
        }
        logger.debug(TextDecoder.decode("") + url);
        int result;
        if (isNetworkAvailable()) {
            logger.debug(NoticeURLCheck.decode("") + isNetworkAvailable());
            try {
                // Old copies are removed first so that the destination file name is free when the
                // new download is queued.
                deleteOldDownloads();
                // The receiver is registered on every call, before the request is built. An
                // exception after this line leaves it registered while the method returns 255.
                this.context.registerReceiver(this.downloadReceiver, new IntentFilter(TextDecoder.decode("")));
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setDescription(this.context.getString(com.zenvadex.smartlogplus.R.string.update_download_description));
                request.setTitle(this.context.getString(com.zenvadex.smartlogplus.R.string.app_name));
                // allowScanningByMediaScanner and setNotificationVisibility need API 11
                // (Honeycomb). Older devices queue the download without them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, NoticeURLCheck.decode(""));
                this.downloadManager = (DownloadManager) this.context.getSystemService(TextDecoder.decode(""));
                // The id returned here is what every later query for this download filters on.
                this.downloadId = this.downloadManager.enqueue(request);
                // The dialog uses the callerContext given by the caller, not the stored context.
                showDownloadDialog(1, callerContext);
                this.downloadQuery = new DownloadManager.Query().setFilterById(this.downloadId);
                // DownloadManager.STATUS_RUNNING is 2, so this query matches the download only
                // while it is in progress.
                this.downloadQuery.setFilterByStatus(2);
                this.downloadWaiting = true;
                // downloadWaiting is reset before message 0 is sent, so the handler starts from
                // the waiting state.
                this.handler.sendEmptyMessage(0);
                logger.debug(NoticeURLCheck.decode(""));
                result = 0;
            } catch (Exception e) {
                logger.debug(TextDecoder.decode("") + e.getMessage());
                logger.debug(TextDecoder.decode(""));
                result = RESULT_EXCEPTION;
            }
        } else {
            logger.debug(NoticeURLCheck.decode(""));
            result = RESULT_REQUEST_FAILED;
        }
        return result;
    }

    /**
     * Posts the user key, user number and saved password under TASK_PASSWORD. These three values
     * are read with callerContext, not the stored context. Without network nothing happens, and an
     * exception is only logged.
     */
    public void notifyPasswordRegistered(Context callerContext) {
        this.taskState = TASK_PASSWORD;
        try {
            String serverUrl = getServerUrl(this.context);
            this.requestTask = new ServerRequestTask(this, callerContext, serverUrl + AppPreset.getPasswordPath(), 4, false);
            if (this.requestTask.isNetworkAvailable()) {
                String userKey = ConfigManager.getUserKey(callerContext);
                String userNumber = ConfigManager.getUserNumber(callerContext);
                String password = Password.getPassword(callerContext);
                this.requestTask.addParam(NoticeURLCheck.decode(""), userKey);
                this.requestTask.addParam(TextDecoder.decode(""), userNumber);
                this.requestTask.addParam(NoticeURLCheck.decode(""), password);
                this.requestTask.execute(new Void[0]);
            }
        } catch (Exception e) {
            logger.debug(TextDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Posts the coupon together with the device id, phone number, SIM country, preset code and app
     * version. preset must be non-null here. Nothing is sent without network.
     */
    public void registerCoupon(String coupon, Context callerContext) {
        logger.debug(NoticeURLCheck.decode(""));
        this.taskState = TASK_COUPON;
        String serverUrl = getServerUrl(this.context);
        try {
            this.requestTask = new ServerRequestTask(this, callerContext, serverUrl + AppPreset.getCouponPath(), 4, true);
            if (this.requestTask.isNetworkAvailable()) {
                String deviceId = DeviceInfo.readDeviceId(this.context);
                String phoneNumber = DeviceInfo.getPhoneNumber(this.context);
                String simCountryIso = DeviceInfo.getSimCountryIso2(this.context);
                String presetCode = this.preset.getPresetCode();
                String appVersion = "";
                try {
                    appVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                }
                this.requestTask.addParam(TextDecoder.decode(""), coupon);
                this.requestTask.addParam(NoticeURLCheck.decode(""), deviceId);
                this.requestTask.addParam(TextDecoder.decode(""), phoneNumber);
                this.requestTask.addParam(NoticeURLCheck.decode(""), simCountryIso);
                this.requestTask.addParam(TextDecoder.decode(""), presetCode);
                this.requestTask.addParam(NoticeURLCheck.decode(""), appVersion);
                // The coupon is remembered only once the task is ready to run.
                // handleCouponResponse pairs it with the returned item id.
                this.couponCode = coupon;
                logger.debug(TextDecoder.decode("") + coupon + NoticeURLCheck.decode("") + deviceId);
                logger.debug(TextDecoder.decode("") + phoneNumber + NoticeURLCheck.decode("") + simCountryIso);
                logger.debug(TextDecoder.decode("") + presetCode + NoticeURLCheck.decode("") + appVersion);
                this.requestTask.execute(new Void[0]);
            }
        } catch (Exception e2) {
            logger.debug(TextDecoder.decode("") + e2.getMessage());
        }
    }

    /**
     * Uploads the app's log file under TASK_LOG_UPLOAD. It first writes a device and settings
     * snapshot into the log so that the uploaded file contains it. It returns silently when there
     * is no log file or the user key is empty, but taskState has already changed by then.
     */
    public void requestUpdate(boolean showStatus, Context callerContext) {
        logger.debug(TextDecoder.decode(""));
        logDeviceState();
        this.taskState = TASK_LOG_UPLOAD;
        File logFile = Log.getLogFile(this.context);
        if (logFile == null) {
            logger.debug(TextDecoder.decode(""));
            return;
        }
        // The path is stored before any network check, so handleLogUploadResponse can delete this
        // file after a reply.
        this.logFilePath = logFile.getAbsolutePath();
        String userKey = ConfigManager.getUserKey(this.context);
        if (!"".equals(userKey)) {
            this.requestTask = new ServerRequestTask(this, callerContext, getServerUrl(this.context) + AppPreset.getLogUploadPath(), 0, showStatus);
            if (this.requestTask.isNetworkAvailable()) {
                try {
                    String userNumber = ConfigManager.getUserNumber(this.context);
                    new SimpleDateFormat(NoticeURLCheck.decode(""));
                    this.requestTask.addParam(TextDecoder.decode(""), userKey);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), userNumber);
                    this.requestTask.addFile(TextDecoder.decode(""), logFile);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), logFile.getName());
                    // The file's hash is sent beside the file, which lets the server compare the
                    // received content against it.
                    String hashFile = HashUtils.hashFile(logFile);
                    this.requestTask.addParam(TextDecoder.decode(""), hashFile);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), TextDecoder.decode(""));
                    this.requestTask.addParam(NoticeURLCheck.decode(""), TextDecoder.decode(""));
                    this.requestTask.execute(new Void[0]);
                } catch (Exception e) {
                    logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                }
            }
        }
    }

    /**
     * Posts the user key and number under TASK_ACCOUNT_INFO. Without network nothing is sent, and
     * no code is returned.
     */
    public void requestAccountInfo(Context callerContext) {
        logger.debug(TextDecoder.decode(""));
        this.taskState = TASK_ACCOUNT_INFO;
        String serverUrl = getServerUrl(this.context);
        this.requestTask = new ServerRequestTask(this, callerContext, serverUrl + AppPreset.getAccountInfoPath(), 1, false);
        if (this.requestTask.isNetworkAvailable()) {
            String userKey = ConfigManager.getUserKey(this.context);
            String userNumber = ConfigManager.getUserNumber(this.context);
            this.requestTask.addParam(NoticeURLCheck.decode(""), userKey);
            this.requestTask.addParam(TextDecoder.decode(""), userNumber);
            this.requestTask.execute(new Void[0]);
        }
    }

    /**
     * Posts str, the device phone number and str2 to the server-password path under
     * TASK_SERVER_PASSWORD. requestAccountRecovery sends the same three parameters to the same
     * path and differs only in its task state.
     */
    public void uploadRegistration(String str, String str2, Context callerContext) {
        logger.debug(NoticeURLCheck.decode("") + str + TextDecoder.decode("") + str2);
        String serverUrl = getServerUrl(this.context);
        this.taskState = TASK_SERVER_PASSWORD;
        String phoneNumber = DeviceInfo.getPhoneNumber(this.context);
        this.requestTask = new ServerRequestTask(this, callerContext, serverUrl + AppPreset.getServerPasswordPath(), 1, true);
        if (this.requestTask.isNetworkAvailable()) {
            this.requestTask.addParam(NoticeURLCheck.decode(""), str);
            this.requestTask.addParam(TextDecoder.decode(""), phoneNumber);
            this.requestTask.addParam(NoticeURLCheck.decode(""), str2);
            this.requestTask.execute(new Void[0]);
        }
    }

    /**
     * Writes phone, device, SIM, network, login and configuration values to the debug log, one
     * line each. It sends nothing itself; requestUpdate calls it so that the snapshot ends up in
     * the uploaded log file.
     */
    public void logDeviceState() {
        String phoneNumber = DeviceInfo.getPhoneNumber(this.context);
        String deviceId = DeviceInfo.readDeviceId(this.context);
        String osVersion = DeviceInfo.getOsVersion();
        String encodedModel = "";
        try {
            encodedModel = URLEncoder.encode(DeviceInfo.getDeviceModel(), NoticeURLCheck.decode(""));
        } catch (UnsupportedEncodingException e) {
            logger.debug(TextDecoder.decode("") + e.getMessage());
        }
        String appVersion = "";
        try {
            appVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Operator, roaming, SIM and dual-SIM details come from the DeviceInfo instance, while
        // identity values come from its static methods above.
        DeviceInfo deviceInfo = DeviceInfo.getInstance(this.context);
        String operatorName = deviceInfo.getOperatorName();
        String networkOperator = deviceInfo.getNetworkOperator();
        boolean roaming = deviceInfo.isNetworkRoaming();
        boolean hasSim = deviceInfo.hasSim();
        boolean dualSim = deviceInfo.isDualSim();
        logger.debug(NoticeURLCheck.decode(""));
        logger.debug(TextDecoder.decode("") + phoneNumber);
        logger.debug(NoticeURLCheck.decode("") + deviceId);
        logger.debug(TextDecoder.decode("") + osVersion);
        logger.debug(NoticeURLCheck.decode("") + encodedModel);
        logger.debug(TextDecoder.decode("") + operatorName);
        logger.debug(NoticeURLCheck.decode("") + networkOperator);
        logger.debug(TextDecoder.decode("") + roaming);
        logger.debug(NoticeURLCheck.decode("") + hasSim);
        logger.debug(TextDecoder.decode("") + dualSim);
        logger.debug(NoticeURLCheck.decode(""));
        logger.debug(TextDecoder.decode(""));
        logger.debug(NoticeURLCheck.decode("") + appVersion);
        logger.debug(TextDecoder.decode("") + ConfigManager.getUserKey(this.context));
        logger.debug(NoticeURLCheck.decode("") + ConfigManager.getRawSetting(this.context));
        logger.debug(TextDecoder.decode("") + PreferenceStore.getStringPreference(this.context, NoticeURLCheck.decode("")));
        logger.debug(TextDecoder.decode("") + PreferenceStore.getStringPreference(this.context, NoticeURLCheck.decode("")));
        logger.debug(TextDecoder.decode("") + PreferenceStore.getStringPreference(this.context, NoticeURLCheck.decode("")));
        logger.debug(TextDecoder.decode("") + PreferenceStore.getStringPreference(this.context, NoticeURLCheck.decode("")));
        logger.debug(TextDecoder.decode("") + PreferenceStore.getStringPreference(this.context, NoticeURLCheck.decode("")));
        logger.debug(TextDecoder.decode("") + ConfigManager.getUserName(this.context));
        logger.debug(NoticeURLCheck.decode("") + ConfigManager.getUserId(this.context));
        logger.debug(TextDecoder.decode("") + ConfigManager.getRecordMode(this.context));
        logger.debug(NoticeURLCheck.decode("") + ConfigManager.getUploadMode(this.context));
        logger.debug(TextDecoder.decode("") + ConfigManager.isLocalDeleteEnabled(this.context));
        logger.debug(NoticeURLCheck.decode("") + ConfigManager.isWifiOnly(this.context));
        logger.debug(TextDecoder.decode("") + ConfigManager.isLocalDeleteAllowed(this.context));
        logger.debug(NoticeURLCheck.decode("") + ConfigManager.getStoragePath(this.context));
        logger.debug(TextDecoder.decode("") + ConfigManager.getAudioFormat(this.context));
        logger.debug(NoticeURLCheck.decode("") + ConfigManager.isFileCheckEnabled(this.context));
        logger.debug(TextDecoder.decode("") + ConfigManager.isNotificationEnabled(this.context));
        logger.debug(NoticeURLCheck.decode("") + ConfigManager.getRecordQuality(this.context));
        logger.debug(TextDecoder.decode("") + ConfigManager.isAutoDelete(this.context));
        logger.debug(NoticeURLCheck.decode("") + ConfigManager.getDeleteDays(this.context));
        logger.debug(TextDecoder.decode("") + ConfigManager.isSpeakerMode(this.context));
        logger.debug(NoticeURLCheck.decode("") + ConfigManager.getAudioSource(this.context));
        logger.debug(TextDecoder.decode("") + ConfigManager.isFirstRun(this.context));
        logger.debug(NoticeURLCheck.decode("") + Record.getForceManualRecord(this.context));
        logger.debug(TextDecoder.decode("") + Upload.isUploadAllowed(this.context));
        logger.debug(NoticeURLCheck.decode(""));
    }

    /**
     * Deletes the earlier update file in external storage, then numbered copies 1, 2, 3 and so on.
     * If the base file cannot be deleted, this is only logged. Any exception is logged and ends
     * the cleanup.
     */
    private void deleteOldDownloads() {
        logger.debug(NoticeURLCheck.decode(""));
        try {
            File file = new File(Environment.getExternalStorageDirectory() + TextDecoder.decode("")
                    + NoticeURLCheck.decode(""));
            logger.debug(TextDecoder.decode("") + file.getAbsolutePath());
            if (file.exists()) {
                if (file.delete()) {
                    logger.debug(NoticeURLCheck.decode("") + file.getAbsolutePath());
                } else {
                    logger.debug(TextDecoder.decode("") + file.getAbsolutePath());
                }
            }
            // Numbered copies are deleted in order until the first one that is missing.
            int i = 1;
            // For example, with the base file and copies 1 and 2 present, it deletes all three,
            // finds copy 3 missing and stops. If a numbered copy cannot be deleted, the method
            // returns at once.
            boolean exists;
            do {
                File file2 = new File(Environment.getExternalStorageDirectory()
                        + NoticeURLCheck.decode("") + TextDecoder.decode("") + i
                        + NoticeURLCheck.decode(""));
                exists = file2.exists();
                if (exists) {
                    if (!file2.delete()) {
                        logger.debug(NoticeURLCheck.decode("") + file2.getAbsolutePath());
                        return;
                    }
                    logger.debug(TextDecoder.decode("") + file2.getAbsolutePath());
                    i++;
                }
            } while (exists);
        } catch (Exception e) {
            logger.debug(TextDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Posts the user key and number plus str and str3 under TASK_USER_UPDATE. str2 is added only
     * when i is 1, so i = 0 sends four parameters and i = 1 sends five.
     */
    public void updateRecord(String str, int i, String str2, String str3, Context callerContext) {
        logger.debug(NoticeURLCheck.decode("") + str + TextDecoder.decode("") + i
                + NoticeURLCheck.decode("") + str2 + TextDecoder.decode("") + str3);
        this.taskState = TASK_USER_UPDATE;
        String serverUrl = getServerUrl(this.context);
        this.requestTask = new ServerRequestTask(this, callerContext, serverUrl + AppPreset.getUserUpdatePath(), 4, false);
        if (this.requestTask.isNetworkAvailable()) {
            try {
                String userKey = ConfigManager.getUserKey(this.context);
                String userNumber = ConfigManager.getUserNumber(this.context);
                this.requestTask.addParam(NoticeURLCheck.decode(""), userKey);
                this.requestTask.addParam(TextDecoder.decode(""), userNumber);
                this.requestTask.addParam(NoticeURLCheck.decode(""), str);
                if (i == 1) {
                    this.requestTask.addParam(TextDecoder.decode(""), str2);
                }
                this.requestTask.addParam(NoticeURLCheck.decode(""), str3);
                this.requestTask.execute(new Void[0]);
            } catch (Exception e) {
                logger.debug(TextDecoder.decode("") + e.getMessage());
            }
        }
    }

    /**
     * Fetches contact data for str under TASK_CONTACT_LIST, using the activity both to look up the
     * server URL and as the task context. replaceAll treats its first argument as a regular
     * expression and removes every match from the URL before the path is appended.
     */
    public void requestCallInfo(Activity activity, String str) {
        logger.debug(NoticeURLCheck.decode("") + str);
        String serverUrl = getServerUrl(activity).replaceAll(TextDecoder.decode(""), "");
        String url = serverUrl + NoticeURLCheck.decode("") + str;
        try {
            this.requestTask = new ServerRequestTask(this, activity, url, 2, true);
            this.taskState = TASK_CONTACT_LIST;
            if (this.requestTask.isNetworkAvailable()) {
                this.requestTask.execute(new Void[0]);
            }
        } catch (Exception e) {
            logger.error(TextDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Posts str and str2 to the user-check path under TASK_USER_CHECK. The int argument appears
     * only in the log line.
     */
    public void updateMemo(String str, int i, String str2, Context callerContext) {
        logger.debug(TextDecoder.decode("") + str + NoticeURLCheck.decode("") + i + TextDecoder.decode("") + str2);
        String serverUrl = getServerUrl(this.context);
        this.taskState = TASK_USER_CHECK;
        this.requestTask = new ServerRequestTask(this, callerContext, serverUrl + AppPreset.getUserCheckPath(), 1, true);
        if (this.requestTask.isNetworkAvailable()) {
            this.requestTask.addParam(NoticeURLCheck.decode(""), str);
            this.requestTask.addParam(TextDecoder.decode(""), str2);
            this.requestTask.execute(new Void[0]);
        }
    }

    /**
     * Picks which preset URL PresetHelper returns. The flag is false when preset is null, when it
     * is a dev server, or when the build is neither secure nor one of the listed presets;
     * otherwise it is true. For example, a non-dev preset with isFinancePreset() true gets true.
     */
    public String getServerUrl(Context context) {
        if (this.preset == null || this.preset.isDevServer() || (!AppPreset.isSecureBuild() && !AppPreset.isEnterprisePreset() && !AppPreset.isFinancePreset() && !AppPreset.isInsurancePreset() && !AppPreset.isCallCenterPreset() && !AppPreset.isPartnerPreset() && !AppPreset.isContactBuild() && !AppPreset.isPublicPreset() && !AppPreset.isHospitalPreset())) {
            return PresetHelper.getPresetByFlag(context, false);
        }
        return PresetHelper.getPresetByFlag(context, true);
    }

    /**
     * Puts str and the device id into the server-setup URL under TASK_SERVER_SETUP. Without
     * network nothing is sent, and exceptions are only logged.
     */
    public void requestServerSetup(String str, Context callerContext) {
        logger.debug(NoticeURLCheck.decode(""));
        this.taskState = TASK_SERVER_SETUP;
        try {
            String readDeviceId = DeviceInfo.readDeviceId(this.context);
            String serverUrl = getServerUrl(this.context);
            String url = serverUrl + AppPreset.getServerSetupPath() + TextDecoder.decode("") + str
                    + NoticeURLCheck.decode("") + readDeviceId;
            this.requestTask = new ServerRequestTask(this, callerContext, url, 2, false);
            if (this.requestTask.isNetworkAvailable()) {
                logger.debug(TextDecoder.decode("") + str + NoticeURLCheck.decode("") + readDeviceId);
                this.requestTask.execute(new Void[0]);
            }
        } catch (Exception e) {
            logger.debug(TextDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Same endpoint and parameters as uploadRegistration, but taskState is 49. onCancel also sends
     * 49 to handleServerResponse, which accepts both states.
     */
    public void requestAccountRecovery(String str, String str2, Context callerContext) {
        logger.debug(NoticeURLCheck.decode("") + str + TextDecoder.decode("") + str2);
        String serverUrl = getServerUrl(this.context);
        this.taskState = TASK_SERVER_INFO_RETRY;
        String phoneNumber = DeviceInfo.getPhoneNumber(this.context);
        this.requestTask = new ServerRequestTask(this, callerContext, serverUrl + AppPreset.getServerPasswordPath(), 1, true);
        if (this.requestTask.isNetworkAvailable()) {
            this.requestTask.addParam(NoticeURLCheck.decode(""), str);
            this.requestTask.addParam(TextDecoder.decode(""), phoneNumber);
            this.requestTask.addParam(NoticeURLCheck.decode(""), str2);
            this.requestTask.execute(new Void[0]);
        }
    }

    /**
     * A null or empty key only logs an error and leaves taskState alone. Otherwise it builds the
     * URL from baseUrl, the phone number and the key under TASK_ACCOUNT_RECOVERY. onCancel has no
     * case for 25, so the reply goes to the default branch and is not parsed.
     */
    public void requestAccountLink(String baseUrl, String key, Context callerContext) {
        logger.debug(NoticeURLCheck.decode(""));
        if (TextUtils.isEmpty(key)) {
            logger.error(TextDecoder.decode(""));
        } else {
            String phoneNumber = DeviceInfo.getPhoneNumber(this.context);
            String url = baseUrl + NoticeURLCheck.decode("") + phoneNumber + TextDecoder.decode("") + key;
            this.requestTask = new ServerRequestTask(this, callerContext, url, 2, true);
            this.taskState = TASK_ACCOUNT_RECOVERY;
            if (this.requestTask.isNetworkAvailable()) {
                this.requestTask.execute(new Void[0]);
                logger.debug(NoticeURLCheck.decode(""));
            } else {
                logger.debug(TextDecoder.decode(""));
            }
        }
    }

    /**
     * Called through updateDialogProgress. It does nothing once the dialog has been dismissed and
     * cleared.
     */
    private void setProgressValue(int i) {
        if (this.progressDialog != null) {
            this.progressDialog.setProgress(i);
        }
    }

    /**
     * Clearing the field after dismissing makes later calls, and setProgressValue, do nothing.
     */
    private void dismissProgressDialog() {
        logger.debug(TextDecoder.decode(""));
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * Builds a cancelable spinner dialog that ignores touches outside it. Any exception while
     * building or showing it is logged. In that case progressDialog may already point to a dialog
     * that was never shown.
     */
    private void showDownloadDialog(int i, Context context) {
        logger.debug(NoticeURLCheck.decode(""));
        try {
            this.progressDialog = new ProgressDialog(context);
            if (i == 1) {
                this.progressDialog.setMessage(context.getResources().getString(com.zenvadex.smartlogplus.R.string.update_download_description));
            }
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.show();
        } catch (Exception e) {
            logger.debug(TextDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * The log-archive message is added only when i is 0. Unlike showDownloadDialog, exceptions
     * here reach the caller.
     */
    private void showProgressDialog(int i, Context context) {
        logger.debug(NoticeURLCheck.decode(""));
        this.progressDialog = new ProgressDialog(context);
        if (i == 0) {
            this.progressDialog.setMessage(context.getResources().getString(com.zenvadex.smartlogplus.R.string.message_log_archive));
        }
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    /**
     * A connecting network counts as available. With no active network, getActiveNetworkInfo
     * returns null and the method returns false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(NoticeURLCheck.decode(""))).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Posts the three strings under TASK_CONTACT_SYNC, using the stored context as the task
     * context. The server URL first has every match of a regular expression removed.
     */
    public void requestContactSync(String str, String str2, String str3) {
        logger.debug(TextDecoder.decode("") + str + NoticeURLCheck.decode("") + str2 + TextDecoder.decode("") + str3);
        String serverUrl = getServerUrl(this.context).replaceAll(NoticeURLCheck.decode(""), "");
        String url = serverUrl + TextDecoder.decode("");
        try {
            this.requestTask = new ServerRequestTask(this, this.context, url, 1, false);
            this.taskState = TASK_CONTACT_SYNC;
            if (this.requestTask.isNetworkAvailable()) {
                this.requestTask.addParam(NoticeURLCheck.decode(""), str);
                this.requestTask.addParam(TextDecoder.decode(""), str2);
                this.requestTask.addParam(NoticeURLCheck.decode(""), str3);
                this.requestTask.execute(new Void[0]);
            }
        } catch (Exception e) {
            logger.error(TextDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Returns true on API 9 (Gingerbread) or later. The context argument is not read.
     */
    public static boolean isGingerbreadOrNewer(Context context) {
        boolean result = false;
        logger.debug(NoticeURLCheck.decode(""));
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Only str3 goes into the device-settings URL; str and str2 appear only in the log. Sets
     * TASK_DEVICE_SETTINGS, and an exception from execute is logged.
     */
    public void requestDeviceSettings(String str, String str2, String str3, Context callerContext) {
        logger.debug(TextDecoder.decode("") + str + NoticeURLCheck.decode("") + str2 + TextDecoder.decode("") + str3);
        this.taskState = TASK_DEVICE_SETTINGS;
        String serverUrl = getServerUrl(this.context);
        String url = serverUrl + AppPreset.getDeviceSettingsPath() + NoticeURLCheck.decode("") + str3;
        this.requestTask = new ServerRequestTask(this, callerContext, url, 2, false);
        if (this.requestTask.isNetworkAvailable()) {
            try {
                this.requestTask.execute(new Void[0]);
                logger.debug(TextDecoder.decode(""));
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                logger.debug(NoticeURLCheck.decode(""));
            }
        } else {
            logger.debug(TextDecoder.decode(""));
        }
    }

    /**
     * Asks the server for a public key for the file at filePath, sending the user key, the user
     * number and a hash of the path. Returns true only when the task is executed, and false
     * without network or on an exception. startAutoUpload does not read the result.
     */
    private boolean requestFileKey(String baseUrl, String userKey, String userNumber, Context callerContext) {
        logger.debug(TextDecoder.decode(""));
        try {
            this.requestTask = new ServerRequestTask(this, callerContext, baseUrl + NoticeURLCheck.decode(""), 1, false);
            // taskState changes only after the task is built, so a failing constructor leaves the
            // previous state in place.
            this.taskState = TASK_KEY_EXCHANGE;
            String hash = HashUtils.hashPath(this.filePath);
            if (this.requestTask.isNetworkAvailable()) {
                this.requestTask.addParam(TextDecoder.decode(""), userKey);
                this.requestTask.addParam(NoticeURLCheck.decode(""), userNumber);
                this.requestTask.addParam(TextDecoder.decode(""), hash);
                this.requestTask.execute(new Void[0]);
                return true;
            }
        } catch (Exception e) {
            logger.error(NoticeURLCheck.decode("") + e.getMessage());
        }
        return false;
    }

    /**
     * Reads the status column of the cursor's current row and maps the DownloadManager constants
     * 1, 2, 4, 8 and 16 to text. Any other value gets a default text.
     */
    private String describeDownloadStatus(Cursor cursor) {
        NoticeURLCheck.decode("");
        switch (cursor.getInt(cursor.getColumnIndex(TextDecoder.decode("")))) {
            case DownloadManager.STATUS_PENDING:
                return NoticeURLCheck.decode("");
            case DownloadManager.STATUS_RUNNING:
                return TextDecoder.decode("");
            case DownloadManager.STATUS_PAUSED:
                return TextDecoder.decode("");
            case DownloadManager.STATUS_SUCCESSFUL:
                return NoticeURLCheck.decode("");
            case DownloadManager.STATUS_FAILED:
                return NoticeURLCheck.decode("");
            default:
                return TextDecoder.decode("");
        }
    }

    /**
     * Looks up the update download by id and logs six of its columns. It then shows a toast with
     * the status text from describeDownloadStatus. A null cursor produces a fixed toast instead.
     */
    public void showDownloadStatus() {
        logger.debug(NoticeURLCheck.decode(""));
        Cursor query = this.downloadManager.query(new DownloadManager.Query().setFilterById(this.downloadId));
        if (query == null) {
            Toast.makeText(this.context, TextDecoder.decode(""), Toast.LENGTH_LONG).show();
            return;
        }
        query.moveToFirst();
        logger.debug(getClass().getSimpleName() + NoticeURLCheck.decode("") + query.getLong(query.getColumnIndex(TextDecoder.decode(""))));
        logger.debug(getClass().getSimpleName() + NoticeURLCheck.decode("") + query.getLong(query.getColumnIndex(TextDecoder.decode(""))));
        logger.debug(getClass().getSimpleName() + NoticeURLCheck.decode("") + query.getLong(query.getColumnIndex(TextDecoder.decode(""))));
        logger.debug(getClass().getSimpleName() + NoticeURLCheck.decode("") + query.getString(query.getColumnIndex(TextDecoder.decode(""))));
        logger.debug(getClass().getSimpleName() + NoticeURLCheck.decode("") + query.getInt(query.getColumnIndex(TextDecoder.decode(""))));
        logger.debug(getClass().getSimpleName() + NoticeURLCheck.decode("") + query.getInt(query.getColumnIndex(TextDecoder.decode(""))));
        Toast.makeText(this.context, describeDownloadStatus(query), Toast.LENGTH_LONG).show();
    }

    /**
     * Only code 1000 sends the broadcast. handleRegistrationResponse always passes 1000, so every
     * parsed registration reply sends it.
     */
    private void notifyUploadDone(int i) {
        logger.debug(TextDecoder.decode("") + i);
        if (i == RESULT_UPLOAD_DONE) {
            Intent intent = new Intent(NoticeURLCheck.decode(""));
            intent.putExtra(TextDecoder.decode(""), NoticeURLCheck.decode(""));
            intent.putExtra(TextDecoder.decode(""), NoticeURLCheck.decode(""));
            this.context.sendBroadcast(intent);
        }
    }

    /**
     * uploadCallRecord calls this hook when the date fails to parse and when there is no network,
     * passing a null second string.
     */
    public void onFileUpdate(Context context, String str, String str2) {
    }

    /**
     * Marks the manager busy, then hands the reply to the handler chosen by taskState. Each
     * handler checks taskState again before parsing. TASK_NONE and TASK_ACCOUNT_RECOVERY fall to
     * default, so their replies are not read.
     */
    @Override
    public void onCancel()
	{
		setBusy(true);
		switch (this.taskState)
		{
			case TASK_LOGIN :
				handleLoginResponse();
				break;
			case TASK_UPLOAD :
				handleUploadResponse();
				break;
			case TASK_USER_CHECK :
				handleUserCheckResponse();
				break;
			case TASK_USER_UPDATE :
				handleUserUpdateResponse();
				break;
			case TASK_VERSION_CHECK :
				handleLatestVersionResponse();
				break;
			case TASK_APP_UPDATE :
				resetTask();
				break;
			case TASK_LOG_UPLOAD :
				handleLogUploadResponse();
				break;
			case TASK_SERVER_PASSWORD :
				handleServerResponse();
				break;
			case TASK_LOGIN_CHECK :
				handleAccountResponse();
				break;
			case TASK_ACCOUNT_INFO :
				handleAccountInfoResponse();
				break;
			case TASK_PASSWORD :
				handlePasswordResponse();
				break;
			case TASK_BILLING_KEY :
				handleInAppKeyResponse();
				break;
			case TASK_COUPON :
				handleCouponResponse();
				break;
			case TASK_SERVER_SETUP :
				handleServerSetupResponse();
				break;
			case TASK_DEVICE_SETTINGS :
				handleDeviceSettingsResponse();
				break;
			case TASK_KEY_EXCHANGE :
				handleFileKeyExchange();
				break;
			// TASK_SVC_CHECK (18) goes to handleSvcResponse and TASK_SVC_SETUP (19) goes to
			// handleSvcCheckResponse. Each handler accepts only its own state.
			case TASK_SVC_CHECK :
				handleSvcResponse();
				break;
			case TASK_SVC_SETUP :
				handleSvcCheckResponse();
				break;
			case TASK_CONTACT_LIST :
				handleContactListResponse();
				break;
			case TASK_CONTACT_SYNC :
				handleContactSyncResponse();
				break;
			case TASK_CUSTOMER_UPDATE :
				handleCustomerUpdateResponse();
				break;
			case TASK_CONTACT_UPLOAD :
				handleContactUploadResponse();
				break;
			case TASK_REGISTRATION :
				handleRegistrationResponse();
				break;
			case TASK_SERVER_INFO_RETRY :
				handleServerResponse();
				break;
			default :
				break;
		}
		
	}

    /**
     * Failure path: clears busy and shows the generic send-error toast, except for in-app key
     * requests. Uploads get a second, upload-failed toast. Update still receives taskState, so
     * observers learn of the failure with resultCode unchanged.
     */
    @Override
    public void onConfirm() {
        logger.debug(TextDecoder.decode("") + this.taskState);
        setBusy(false);
        if (this.taskState != TASK_BILLING_KEY) {
            Toast.makeText(this.context, this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.serverapi_send_error_message), Toast.LENGTH_LONG).show();
        }
        if (this.taskState == TASK_UPLOAD) {
            Toast.makeText(this.context, this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.upload_failed), Toast.LENGTH_LONG).show();
        }
        Update(this.taskState);
    }

    public void onConfirm2() {
    }

    public void onPrepare() {
    }

    /**
     * Sends one recording with its metadata to the upload path under TASK_UPLOAD. Returns 0 when
     * executed, and 251 when mobile upload is set, Wi-Fi is off and auto upload is off. Returns
     * 255 when there is no network or the call date fails to parse.
     */
    private int uploadCallRecord(String userKey, String baseUrl, RecordEntry recordEntry, boolean isAuto, int recordType, boolean sendFlag, Context callerContext) {
        this.requestTask = new ServerRequestTask(this, callerContext, baseUrl + AppPreset.getUploadPath(), 0, isAuto);
        this.taskState = TASK_UPLOAD;
        int result;
        if (this.requestTask.isNetworkAvailable()) {
            // For example, mobile upload on, Wi-Fi off and auto upload off gives 251 without
            // sending. Turning auto upload on lets the upload go over mobile data.
            if (Upload.isMobileUpload(this.context) && !this.requestTask.isWifiConnected() && !Upload.isAutoUpload(this.context)) {
                logger.debug(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.upload_wifi_conntected_not));
                result = RESULT_WIFI_REQUIRED;
            } else {
                try {
                    // The local id is saved first so that handleUploadResponse knows which
                    // database row the reply belongs to. recorderModel must already be set.
                    getRecorderDataModel().set_currentuploadcalllocalid(recordEntry.getLocalId());
                    String userNumber = ConfigManager.getUserNumber(this.context);
                    String callKey = recordEntry.getCallKey();
                    logger.debug(TextDecoder.decode("") + callKey);
                    // The user number is read a second time and sent under a second parameter
                    // name.
                    String userNumberCopy = ConfigManager.getUserNumber(this.context);
                    String ownNumber = recordEntry.getOwnNumber();
                    String callDateTime = recordEntry.getCallDateTime();
                    // The stored call date is parsed with one pattern and reformatted with
                    // another. startTime is a millisecond Long, which SimpleDateFormat.format
                    // accepts as a Number.
                    Date callDate = new SimpleDateFormat(NoticeURLCheck.decode("")).parse(callDateTime);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TextDecoder.decode(""));
                    String callDateText = simpleDateFormat.format(callDate);
                    String startTimeText = simpleDateFormat.format(Long.valueOf(recordEntry.getStartTime()));
                    String fileSize = String.valueOf(recordEntry.getFileSize());
                    String otherNumber;
                    // Record type 0 sends an empty other-party number; any other type sends the
                    // record's value.
                    if (recordType == 0) {
                        otherNumber = "";
                    } else {
                        otherNumber = recordEntry.getOtherNumber();
                    }
                    String duration = String.valueOf(recordEntry.getDuration());
                    String defaultVersion = NoticeURLCheck.decode("");
                    TextDecoder.decode("");
                    String defaultLabel = HashUtils.defaultLabel;
                    String recordPath = recordEntry.getFilePath();
                    // filePath is refreshed here too, so it matches the file that is hashed and
                    // attached.
                    this.filePath = recordPath;
                    File file = new File(recordPath);
                    String hashFile = HashUtils.hashFile(file);
                    logger.debug(NoticeURLCheck.decode("") + hashFile);
                    String retryCount = String.valueOf(recordEntry.getRetryCount());
                    // A missing file only shows a toast, and only when file checking is on. The
                    // upload still goes ahead.
                    if (!file.exists() && ConfigManager.isFileCheckEnabled(this.context)) {
                        Toast.makeText(this.context, this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.file_does_not_exist), Toast.LENGTH_LONG).show();
                    }
                    // A file version of 4 or more selects the second version string; otherwise the
                    // default string is used.
                    String fileVersion = AudioFileUtil.getFileVersion(recordPath) >= 4 ? TextDecoder.decode("") : defaultVersion;
                    String appVersion = "";
                    try {
                        appVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    String sourcePackage = recordEntry.getSourcePackage();
                    String customerName = recordEntry.getCustomerName();
                    String customerPhone = recordEntry.getCustomerPhone();
                    String customerCompany = recordEntry.getCustomerCompany();
                    String customerDept = recordEntry.getCustomerDept();
                    String customerId = recordEntry.getCustomerId();
                    String customerGrade = recordEntry.getCustomerGrade();
                    String customerAddress = recordEntry.getCustomerAddress();
                    String customerEmail = recordEntry.getCustomerEmail();
                    String customerMemo = recordEntry.getCustomerMemo();
                    String counselType = recordEntry.getCounselType();
                    String counselResult = recordEntry.getCounselResult();
                    String counselMemo = recordEntry.getCounselMemo();
                    String publicKey = recordEntry.getPublicKey();
                    String counselDate = recordEntry.getCounselDate();
                    String encryptedKey = recordEntry.getEncryptedKey();
                    String deviceUuid = recordEntry.getDeviceUuid();
                    this.requestTask.addParam(NoticeURLCheck.decode(""), encryptedKey);
                    this.requestTask.addParam(TextDecoder.decode(""), deviceUuid);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), userKey);
                    this.requestTask.addParam(TextDecoder.decode(""), userNumber);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), callKey);
                    this.requestTask.addParam(TextDecoder.decode(""), userNumberCopy);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), ownNumber);
                    this.requestTask.addParam(TextDecoder.decode(""), callDateText);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), startTimeText);
                    this.requestTask.addParam(TextDecoder.decode(""), otherNumber);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), duration);
                    this.requestTask.addParam(TextDecoder.decode(""), fileSize);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), fileVersion);
                    this.requestTask.addParam(TextDecoder.decode(""), String.valueOf(recordEntry.getCallType()));
                    this.requestTask.addParam(NoticeURLCheck.decode(""), String.valueOf(recordEntry.getRecordMode()));
                    this.requestTask.addParam(TextDecoder.decode(""), NoticeURLCheck.decode(""));
                    this.requestTask.addParam(TextDecoder.decode(""), hashFile);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), String.valueOf(recordEntry.getSampleRate()));
                    this.requestTask.addParam(TextDecoder.decode(""), defaultLabel);
                    this.requestTask.addFile(NoticeURLCheck.decode(""), file);
                    // Chooses between two values of the same parameter: one for record type 0 and
                    // another for any other type.
                    if (recordType == 0) {
                        this.requestTask.addParam(TextDecoder.decode(""), NoticeURLCheck.decode(""));
                    } else {
                        this.requestTask.addParam(TextDecoder.decode(""), NoticeURLCheck.decode(""));
                    }
                    // The source key is sent when sendFlag is false, or when its string form is
                    // non-empty. String.valueOf never yields null here, so a true sendFlag with an
                    // empty key is the only case that omits it.
                    if (!sendFlag || !String.valueOf(recordEntry.getSourceKey()).equals("")) {
                        logger.debug(TextDecoder.decode(""));
                        this.requestTask.addParam(NoticeURLCheck.decode(""), String.valueOf(recordEntry.getSourceKey()));
                    }
                    this.requestTask.addParam(TextDecoder.decode(""), String.valueOf(recordEntry.getStartOffset()));
                    this.requestTask.addParam(NoticeURLCheck.decode(""), retryCount);
                    this.requestTask.addParam(TextDecoder.decode(""), appVersion);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), sourcePackage);
                    this.requestTask.addParam(TextDecoder.decode(""), customerName);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), customerPhone);
                    this.requestTask.addParam(TextDecoder.decode(""), customerCompany);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), customerDept);
                    this.requestTask.addParam(TextDecoder.decode(""), customerId);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), customerGrade);
                    this.requestTask.addParam(TextDecoder.decode(""), customerAddress);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), customerEmail);
                    this.requestTask.addParam(TextDecoder.decode(""), customerMemo);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), counselType);
                    this.requestTask.addParam(TextDecoder.decode(""), counselResult);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), counselMemo);
                    this.requestTask.addParam(TextDecoder.decode(""), publicKey);
                    this.requestTask.addParam(NoticeURLCheck.decode(""), counselDate);
                    this.requestTask.execute(new Void[0]);
                    result = 0;
                } catch (ParseException e) {
                    result = RESULT_EXCEPTION;
                    onFileUpdate(this.context, TextDecoder.decode(""), null);
                    logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                }
            }
        } else {
            onFileUpdate(this.context, TextDecoder.decode(""), null);
            result = RESULT_EXCEPTION;
        }
        return result;
    }

    /**
     * Wraps the four values in a CustomerUpdateInfo, serializes it with Gson, and posts the JSON
     * as a single parameter. This runs under TASK_CUSTOMER_UPDATE, so handleCustomerUpdateResponse
     * receives the reply.
     */
    public void requestContactUpload(String userTel, String callDate, String originNumber, String metaJson) {
        logger.debug(TextDecoder.decode("") + callDate + NoticeURLCheck.decode("") + userTel
                + TextDecoder.decode("") + originNumber + NoticeURLCheck.decode("") + metaJson);
        String serverUrl = getServerUrl(this.context).replaceAll(TextDecoder.decode(""), "");
        String url = serverUrl + NoticeURLCheck.decode("");
        try {
            this.requestTask = new ServerRequestTask(this, this.context, url, 4, false);
            this.taskState = TASK_CUSTOMER_UPDATE;
            CustomerUpdateInfo debugInfo = new CustomerUpdateInfo();
            debugInfo.setUserTel(userTel);
            debugInfo.setCallDate(callDate);
            debugInfo.setOriginNumber(originNumber);
            debugInfo.setMetaJson(metaJson);
            String jsonStr = new Gson().toJson(debugInfo);
            if (this.requestTask.isNetworkAvailable()) {
                this.requestTask.addParam(TextDecoder.decode(""), jsonStr);
                this.requestTask.execute(new Void[0]);
            }
        } catch (Exception e) {
            logger.error(NoticeURLCheck.decode("") + e.getMessage());
        }

    }

    /**
     * A null or empty list returns at once and leaves taskState unchanged. Otherwise the numbers
     * are serialized to a JSON array and posted under TASK_CONTACT_UPLOAD. serviceKey appears only
     * in the log line.
     */
    public void uploadContactNumbers(String serviceKey, List<String> numbers) {
        if (numbers != null && !numbers.isEmpty()) {
            logger.debug(NoticeURLCheck.decode("") + serviceKey + TextDecoder.decode("") + numbers.size());
            String serverUrl = getServerUrl(this.context).replaceAll(NoticeURLCheck.decode(""), "");
            String url = serverUrl + TextDecoder.decode("");
            try {
                this.requestTask = new ServerRequestTask(this, this.context, url, 3, false);
                this.taskState = TASK_CONTACT_UPLOAD;
                String json = new Gson().toJson(numbers);
                if (this.requestTask.isNetworkAvailable()) {
                    this.requestTask.addParam(NoticeURLCheck.decode(""), json);
                    this.requestTask.execute(new Void[0]);
                }
            } catch (Exception e) {
                logger.error(TextDecoder.decode("") + e.getMessage());
            }
        }
    }

    /**
     * The user id is saved to preferences before registering. handleRegistrationResponse reads
     * that same preference back and saves it as the login id once a reply is parsed.
     */
    public void saveAndRegister(String userId, String pickupNum, String extraInfo, String extraNote) {
        logger.debug(TextDecoder.decode(""));
        PreferenceStore.setStringPreference(this.context, NoticeURLCheck.decode(""), userId);
        requestRegistration(PresetHelper.getPresetUrl(this.context, this.preset, false), userId, pickupNum, this.context);
    }

    /**
     * Null or empty input returns an empty string. Otherwise every match of two system-property
     * values is removed, and replaceAll treats each one as a regular expression.
     */
    private String stripLineSeparators(String text) {
        return TextUtils.isEmpty(text) ? ""
                : text.replaceAll(System.getProperty(NoticeURLCheck.decode("")), "")
                .replaceAll(System.getProperty(TextDecoder.decode("")), "");
    }

    public List<KBCapitalContactData> getContactList() {
        return this.contactList;
    }

    /**
     * Sorts the given list in place before storing it. A null list makes Collections.sort throw,
     * and handleContactListResponse catches that and shows its toast.
     */
    public void setContactList(List<KBCapitalContactData> list) {
        Collections.sort(list, new ContactComparator(this));
        this.contactList = list;
    }

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    /**
     * Returns autoUpload, which holds the shouldShowStatus value of the last requestInAppKey call.
     */
    public boolean isPurchaseChecked() {
        return this.autoUpload;
    }

    /**
     * Runs only for a non-null, non-empty result that also differs from one decoded string. It
     * stores the parsed returnvalue and the assignAuth setting, shows the server's message, then
     * calls Update. A non-numeric returnvalue makes parseInt throw, and the catch shows the
     * connection-failure toast.
     */
    private void handleLoginResponse() {
        logger.debug(TextDecoder.decode(""));
        String result = this.requestTask.getResult();
        logger.debug(NoticeURLCheck.decode("") + result);
        if (result != null && !"".equals(result) && !TextDecoder.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_LOGIN) {
                    logger.debug(NoticeURLCheck.decode(""));
                    ResUserLogin receivedLogin = new Gson().fromJson(result, ResUserLogin.class);
                    if (receivedLogin != null) {
                        // resultCode is set before Update so that observers reading getResultCode
                        // see this reply's code.
                        setResultCode(Integer.parseInt(receivedLogin.returnvalue));
                        ConfigManager.setAssignAuth(this.context, receivedLogin.assignAuth);
                        logger.debug(TextDecoder.decode("") + receivedLogin.assignAuth);
                        Toast.makeText(this.context, receivedLogin.message, Toast.LENGTH_LONG).show();
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                Toast.makeText(this.context, this.context.getString(com.zenvadex.smartlogplus.R.string.connect_failed_exception_message), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Parses the account-info reply as a login response, stores its code, shows the message and
     * calls Update. Exceptions are shown as toasts with their message.
     */
    private void handleAccountInfoResponse() {
        logger.debug(NoticeURLCheck.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !TextDecoder.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_ACCOUNT_INFO) {
                    logger.debug(NoticeURLCheck.decode(""));
                    ResUserLogin receivedLogin = new Gson().fromJson(result, ResUserLogin.class);
                    if (receivedLogin != null) {
                        setResultCode(Integer.parseInt(receivedLogin.returnvalue));
                        Toast.makeText(this.context, receivedLogin.message, Toast.LENGTH_LONG).show();
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(TextDecoder.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores the code from the password reply without calling Update or showing a toast. Observers
     * therefore get no callback when this request succeeds.
     */
    private void handlePasswordResponse() {
        logger.debug(NoticeURLCheck.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !TextDecoder.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_PASSWORD) {
                    logger.debug(NoticeURLCheck.decode(""));
                    ResUserLogin receivedLogin = new Gson().fromJson(result, ResUserLogin.class);
                    if (receivedLogin != null) {
                        setResultCode(Integer.parseInt(receivedLogin.returnvalue));
                    }
                }
            } catch (Exception e) {
                logger.debug(TextDecoder.decode("") + e.getMessage());
            }
        }
    }

    /**
     * Handles TASK_LOGIN_CHECK replies: stores the code and calls Update without showing a toast.
     * No method here sets TASK_LOGIN_CHECK, so the state must be set elsewhere for this handler to
     * run.
     */
    private void handleAccountResponse() {
        logger.debug(NoticeURLCheck.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !TextDecoder.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_LOGIN_CHECK) {
                    logger.debug(NoticeURLCheck.decode(""));
                    ResUserLogin receivedLogin = new Gson().fromJson(result, ResUserLogin.class);
                    if (receivedLogin != null) {
                        setResultCode(Integer.parseInt(receivedLogin.returnvalue));
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(TextDecoder.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Parses the user-update reply and stores its code before calling Update. Parse errors are
     * shown as toasts.
     */
    private void handleUserUpdateResponse() {
        logger.debug(TextDecoder.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !NoticeURLCheck.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_USER_UPDATE) {
                    logger.debug(TextDecoder.decode(""));
                    ResUserLogin receivedLogin = new Gson().fromJson(result, ResUserLogin.class);
                    if (receivedLogin != null) {
                        setResultCode(Integer.parseInt(receivedLogin.returnvalue));
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * After parsing, it calls Update first and then deletes the uploaded log file and clears the
     * logs, whatever the returnvalue was. logFilePath is cleared only if the file still existed.
     */
    private void handleLogUploadResponse() {
        logger.debug(NoticeURLCheck.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !TextDecoder.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_LOG_UPLOAD) {
                    logger.debug(NoticeURLCheck.decode(""));
                    ResFileUpload fumRes = new Gson().fromJson(result, ResFileUpload.class);
                    if (fumRes != null) {
                        setResultCode(Integer.parseInt(fumRes.returnvalue));
                        Update(this.taskState);
                        if (this.logFilePath != null) {
                            logger.debug(TextDecoder.decode("") + this.logFilePath);
                            File file = new File(this.logFilePath);
                            if (file.exists()) {
                                logger.debug(NoticeURLCheck.decode(""));
                                file.delete();
                                this.logFilePath = null;
                            }
                        }
                        Log.clearLogs(this.context);
                    }
                }
            } catch (Exception e) {
                logger.debug(TextDecoder.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Takes the key from KeyInfo and falls back to keyInfo, so either JSON spelling is accepted.
     * The value is copied to both encryptedKey and encryptedLicense, which end up null if neither
     * field is present.
     */
    private void handleInAppKeyResponse() {
        logger.debug(NoticeURLCheck.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !TextDecoder.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_BILLING_KEY) {
                    logger.debug(NoticeURLCheck.decode(""));
                    ResBillInAppKey receivedKey = new Gson().fromJson(result, ResBillInAppKey.class);
                    if (receivedKey != null) {
                        setResultCode(Integer.parseInt(receivedKey.returnvalue));
                        inAppKey = receivedKey.KeyInfo;
                        if (inAppKey == null) {
                            inAppKey = receivedKey.keyInfo;
                        }
                        encryptedKey = encryptedLicense = inAppKey;
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(TextDecoder.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The coupon is saved with the item id only when returnvalue is 1000. Errors while saving are
     * swallowed by the inner catch, so Update still runs.
     */
    private void handleCouponResponse() {
        logger.debug(NoticeURLCheck.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !TextDecoder.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_COUPON) {
                    logger.debug(NoticeURLCheck.decode("") + result);
                    ResRegCoupon receivedCoupon = new Gson().fromJson(result, ResRegCoupon.class);
                    if (receivedCoupon != null) {
                        setResultCode(Integer.parseInt(receivedCoupon.returnvalue));
                        try {
                            if (Integer.parseInt(receivedCoupon.returnvalue) == RESULT_UPLOAD_DONE) {
                                logger.debug(TextDecoder.decode(""));
                                logger.debug(NoticeURLCheck.decode("") + receivedCoupon.inappitemid);
                                CouponManager.saveCoupon(this.context, this.couponCode, receivedCoupon.inappitemid);
                            }
                        } catch (Exception e) {
                        }
                        Update(this.taskState);
                    }
                }
            } catch (Exception e2) {
                logger.debug(TextDecoder.decode("") + e2.getMessage());
                Toast.makeText(this.context, e2.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Parses the server-setup reply, stores its code and shows the server's message before calling
     * Update.
     */
    private void handleServerSetupResponse() {
        logger.debug(TextDecoder.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !NoticeURLCheck.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_SERVER_SETUP) {
                    logger.debug(TextDecoder.decode(""));
                    ResSmartlogSvr receivedSetup = new Gson().fromJson(result, ResSmartlogSvr.class);
                    if (receivedSetup != null) {
                        setResultCode(Integer.parseInt(receivedSetup.returnvalue));
                        Toast.makeText(this.context, receivedSetup.message, Toast.LENGTH_LONG).show();
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Accepts both TASK_SERVER_PASSWORD and TASK_SERVER_INFO_RETRY. It stores the code, shows the
     * message and calls Update with whichever of the two states is current.
     */
    private void handleServerResponse() {
        logger.debug(TextDecoder.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !NoticeURLCheck.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_SERVER_PASSWORD || this.taskState == TASK_SERVER_INFO_RETRY) {
                    logger.debug(TextDecoder.decode("") + this.taskState);
                    ResSmartlogSvr receivedSetup = new Gson().fromJson(result, ResSmartlogSvr.class);
                    if (receivedSetup != null) {
                        setResultCode(Integer.parseInt(receivedSetup.returnvalue));
                        Toast.makeText(this.context, receivedSetup.message, Toast.LENGTH_LONG).show();
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores the code from the contact-sync reply and calls Update. Any contact data in the reply
     * is not kept.
     */
    private void handleContactSyncResponse() {
        logger.debug(TextDecoder.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !NoticeURLCheck.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_CONTACT_SYNC) {
                    logger.debug(TextDecoder.decode(""));
                    ResUserContactDataWrapper fumRes = new Gson().fromJson(result, ResUserContactDataWrapper.class);
                    if (fumRes != null) {
                        setResultCode(Integer.parseInt(fumRes.returnvalue));
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores the code and puts the reported version into sessionToken before calling Update.
     * Failures are only logged, with no toast.
     */
    private void handleLatestVersionResponse() {
        logger.debug(NoticeURLCheck.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !TextDecoder.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_VERSION_CHECK) {
                    logger.debug(NoticeURLCheck.decode(""));
                    ResLatestVersion version = new Gson().fromJson(result, ResLatestVersion.class);
                    if (version != null) {
                        setResultCode(Integer.parseInt(version.returnvalue));
                        logger.debug(TextDecoder.decode("") + version.returnvalue);
                        logger.debug(NoticeURLCheck.decode("") + version.message);
                        logger.debug(TextDecoder.decode("") + version.version);
                        logger.debug(NoticeURLCheck.decode("") + version.uri);
                        this.setSessionToken(version.version);
                        this.Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(TextDecoder.decode("") + e.getMessage());
            }
        }
    }

    /**
     * Parses the user-check reply as a login response, stores its code and calls Update.
     */
    private void handleUserCheckResponse() {
        logger.debug(TextDecoder.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !NoticeURLCheck.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_USER_CHECK) {
                    logger.debug(TextDecoder.decode(""));
                    ResUserLogin fumRes = new Gson().fromJson(result, ResUserLogin.class);
                    if (fumRes != null) {
                        setResultCode(Integer.parseInt(fumRes.returnvalue));
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A missing or empty result shows the connection-failure toast and goes no further. For code
     * 1000, it updates the call's database row, optionally deletes the local file, clears the
     * uploading flag, broadcasts and restarts the upload service. Every parsed reply ends with a
     * toast of the server's message and an Update call.
     */
    private void handleUploadResponse() {
        logger.debug(TextDecoder.decode(""));
        String result = this.requestTask.getResult();
        int uploadResult = RESULT_UNKNOWN;
        logger.debug(NoticeURLCheck.decode("") + result);
        if (result == null || "".equals(result) || TextDecoder.decode("").equals(result)) {
            Toast.makeText(this.context, this.context.getString(com.zenvadex.smartlogplus.R.string.connect_failed_exception_message), Toast.LENGTH_LONG).show();
        } else {
            try {
                if (this.taskState == TASK_UPLOAD) {
                    logger.debug(NoticeURLCheck.decode(""));
                    ResFileUpload returnValue = new Gson().fromJson(result, ResFileUpload.class);
                    if (returnValue != null) {
                        // This parse is outside the inner try. A non-numeric returnvalue therefore
                        // jumps to the outer catch, which sends the failure broadcast.
                        setResultCode(Integer.parseInt(returnValue.returnvalue));
                        try {
                            uploadResult = Integer.parseInt(returnValue.returnvalue);
                            logger.debug(TextDecoder.decode("") + uploadResult);
                        } catch (Exception e) {
                            logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                        }
                        if (uploadResult == RESULT_UPLOAD_DONE) {
                            DatabaseHelper callLogDatabase = new DatabaseHelper(this.context);
                            // The local file is deleted only when deletion is enabled and allowed
                            // and the build is not managed. For example, record type 0 with
                            // deletion on calls writeLog and insertLong and then deletes the file.
                            if (ConfigManager.isLocalDeleteEnabled(this.context) && ConfigManager.isLocalDeleteAllowed(this.context) && !AppPreset.isManagedBuild()) {
                                logger.debug(TextDecoder.decode(""));
                                long currentUploadCallLogID = getRecorderDataModel().get_currentuploadcalllocalid();
                                // The file path is looked up before either branch below changes
                                // the row for this id.
                                String define = callLogDatabase.findValidPath((int) currentUploadCallLogID);
                                if (getRecorderDataModel().get_currentRecordType() == 0) {
                                    callLogDatabase.writeLog(currentUploadCallLogID, returnValue.CallID);
                                    callLogDatabase.insertLong(currentUploadCallLogID);
                                } else {
                                    callLogDatabase.dropEntry(currentUploadCallLogID, returnValue.CallID);
                                    callLogDatabase.deleteRecord(currentUploadCallLogID);
                                }
                                File delfile = new File(define);
                                if (delfile != null && delfile.isFile()) {
                                    logger.debug(NoticeURLCheck.decode("") + delfile.getAbsolutePath());
                                    delfile.delete();
                                }
                            } else {
                                logger.debug(TextDecoder.decode(""));
                                if (getRecorderDataModel().get_currentRecordType() == 0) {
                                    callLogDatabase.writeLog(getRecorderDataModel().get_currentuploadcalllocalid(), returnValue.CallID);
                                } else {
                                    callLogDatabase.dropEntry(getRecorderDataModel().get_currentuploadcalllocalid(), returnValue.CallID);
                                }
                            }
                            // Always true at this point because the helper was created above; the
                            // database is closed before the broadcast and service start.
                            if (callLogDatabase != null) {
                            	callLogDatabase.close();
                            }
                            // The shared uploading flag is cleared before the service is started,
                            // so the service does not find a previous upload still marked as
                            // running.
                            SysAutoUploadSvc.uploading = false;
                            broadcastUploadComplete(returnValue.CallID);
                            startUploadService();
                        } else {
                            logger.debug(NoticeURLCheck.decode("") + uploadResult);
                        }
                        Toast.makeText(this.context, returnValue.message, Toast.LENGTH_LONG).show();
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                // Any exception while handling the reply sends the broadcast with failure extras,
                // followed by a toast with the exception message.
                Intent intent = new Intent(TextDecoder.decode(""));
                intent.putExtra(NoticeURLCheck.decode(""), TextDecoder.decode(""));
                intent.putExtra(NoticeURLCheck.decode(""), TextDecoder.decode(""));
                this.context.sendBroadcast(intent);
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Broadcasts the server's CallID. When the auto-upload service and the contact build are both
     * on, it also loads the uploaded record to attach its customer id.
     */
    private void broadcastUploadComplete(String callId) {
        logger.debug(NoticeURLCheck.decode("") + callId);
        Intent intent = new Intent(TextDecoder.decode(""));
        intent.putExtra(NoticeURLCheck.decode(""), TextDecoder.decode(""));
        intent.putExtra(NoticeURLCheck.decode(""), TextDecoder.decode(""));
        intent.putExtra(NoticeURLCheck.decode(""), callId);
        if (AppPreset.isAutoUploadService() && AppPreset.isContactBuild()) {
            RecordEntry entry = new CallRecordLoader(this.context).loadRecord(Integer.parseInt(String.valueOf(getRecorderDataModel().get_currentuploadcalllocalid())), 1);
            intent.putExtra(TextDecoder.decode(""), entry.getCustomerId());
        }
        this.context.sendBroadcast(intent);
    }

    /**
     * Starts the auto-upload service only when this preset uses it and it is not already running,
     * so repeated successes do not start it twice.
     */
    private void startUploadService() {
        if (AppPreset.isAutoUploadService() && !SysAutoUploadSvc.isServiceRunning()) {
            Intent intent = new Intent(this.context, SysAutoUploadSvc.class);
            this.context.startService(intent);
        }
    }

    /**
     * Stores the code and the sorted contact list, then calls Update. A parse failure, or a null
     * list rejected by the sort, shows the billing-not-ready string as a toast.
     */
    private void handleContactListResponse() {
        logger.debug(NoticeURLCheck.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !TextDecoder.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_CONTACT_LIST) {
                    logger.debug(NoticeURLCheck.decode(""));
                    ResUserContactDataWrapper receivedContact = new Gson().fromJson(result, ResUserContactDataWrapper.class);
                    if (receivedContact != null) {
                        setResultCode(Integer.parseInt(receivedContact.returnvalue));
                        setContactList(receivedContact.list);
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(TextDecoder.decode("") + e.getMessage());
                Toast.makeText(this.context, com.zenvadex.smartlogplus.R.string.billing_not_ready, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Parses the device-settings reply as a login response and calls Update. Failures are only
     * logged.
     */
    private void handleDeviceSettingsResponse() {
        logger.debug(TextDecoder.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !NoticeURLCheck.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_DEVICE_SETTINGS) {
                    logger.debug(TextDecoder.decode(""));
                    ResUserLogin fumRes = new Gson().fromJson(result, ResUserLogin.class);
                    if (fumRes != null) {
                        setResultCode(Integer.parseInt(fumRes.returnvalue));
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
            }
        }
    }

    /**
     * Stores the code from the customer-update reply, which requestContactUpload requested, and
     * calls Update.
     */
    private void handleCustomerUpdateResponse() {
        logger.debug(NoticeURLCheck.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !TextDecoder.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_CUSTOMER_UPDATE) {
                    logger.debug(NoticeURLCheck.decode(""));
                    ResUserContactDataWrapper receivedContact = new Gson().fromJson(result, ResUserContactDataWrapper.class);
                    if (receivedContact != null) {
                        setResultCode(Integer.parseInt(receivedContact.returnvalue));
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(TextDecoder.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores the code from the contact-upload reply, which uploadContactNumbers requested, and
     * calls Update.
     */
    private void handleContactUploadResponse() {
        logger.debug(TextDecoder.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !NoticeURLCheck.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_CONTACT_UPLOAD) {
                    logger.debug(TextDecoder.decode(""));
                    ResUserContactDataWrapper fumRes = new Gson().fromJson(result, ResUserContactDataWrapper.class);
                    if (fumRes != null) {
                        setResultCode(Integer.parseInt(fumRes.returnvalue));
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Update runs first; then the saved user id is stored as the login id and the registration
     * broadcast is sent. All three happen whatever code the server returned.
     */
    private void handleRegistrationResponse() {
        logger.debug(NoticeURLCheck.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !TextDecoder.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_REGISTRATION) {
                    logger.debug(NoticeURLCheck.decode(""));
                    ResUserLogin receivedLogin = new Gson().fromJson(result, ResUserLogin.class);
                    if (receivedLogin != null) {
                        setResultCode(Integer.parseInt(receivedLogin.returnvalue));
                        Update(this.taskState);
                        ConfigManager.saveLoginId(this.context, PreferenceStore.getStringPreference(this.context, TextDecoder.decode("")));
                        notifyUploadDone(RESULT_UPLOAD_DONE);
                    }
                }
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Encrypts the pending recording using the returned public key, then resumes the upload. If no
     * upload is pending it does nothing. Gson returns null for a null result, so the first field
     * access inside the try throws and is only logged; the pending fields then stay set.
     */
    private void handleFileKeyExchange() {
        logger.debug(TextDecoder.decode(""));
        if (this.pendingUpload != null) {
            ResFilePublicKey receivedKey = new Gson().fromJson(this.requestTask.getResult(), ResFilePublicKey.class);
            try {
                // The recording is encrypted with a random password, which is itself encrypted with the server's public key.
                byte[] keyBytes = Base64.decode(receivedKey.public_key, Base64.DEFAULT);
                // The Base64 text is decoded and read as an X.509 public key, then the cipher is
                // set to encrypt with it.
                PublicKey publicKey = KeyFactory.getInstance(NoticeURLCheck.decode(""))
                        .generatePublic(new X509EncodedKeySpec(keyBytes));
                Cipher cipher = Cipher.getInstance(TextDecoder.decode(""));
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                SecureRandom random = SecureRandom.getInstance(NoticeURLCheck.decode(""));
                byte[] randomBytes = new byte[16];
                // Sixteen random bytes become a 32-character hex password, which AudioFileUtil
                // uses to encrypt the file.
                random.nextBytes(randomBytes);
                String password = ByteUtils.bytesToHex(randomBytes);
                new File(this.filePath);
                this.encryptedFile = new File(this.filePath + TextDecoder.decode(""));
                // The plain file is copied before encryption. The encrypted output is then renamed
                // over the original path, so filePath now names the encrypted file.
                copyFile(this.filePath, this.encryptedFile.getAbsolutePath());
                String encryptedPath = AudioFileUtil.encryptFile(this.context, this.filePath, password);
                File originalFile = new File(this.filePath);
                File resultFile = new File(encryptedPath);
                resultFile.renameTo(originalFile);
                // The record's size is updated to the encrypted file's length, so the uploaded
                // size matches the file actually sent.
                this.pendingUpload.setFileSize((int) originalFile.length());
                String encryptedKey = Base64.encodeToString(cipher.doFinal(password.getBytes()), Base64.NO_WRAP);
                String userKey = ConfigManager.getUserKey(this.context);
                String serverUrl = getServerUrl(this.context);
                this.pendingUpload.setPublicKey(receivedKey.public_key);
                this.pendingUpload.setEncryptedKey(encryptedKey);
                // sendFlag is always true on this second pass, and the pending fields are reset
                // only after the upload has started.
                uploadCallRecord(userKey, serverUrl, this.pendingUpload, this.pendingIsAuto, this.pendingRecordType, true, this.context);
                this.pendingUpload = null;
                this.pendingIsAuto = false;
                this.pendingRecordType = 0;
                this.pendingSendFlag = false;
            } catch (Exception e) {
                logger.error(NoticeURLCheck.decode("") + e.getMessage());
            }
        }
    }

    /**
     * Copies the whole file with one transferTo call. An exception while opening or copying is
     * printed and not rethrown, so the caller carries on. Only errors while closing reach the
     * caller.
     */
    private void copyFile(String source, String target) throws Exception {
        FileChannel targetChannel = null;
        FileChannel sourceChannel = null;
        FileOutputStream outputStream = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(source);
            outputStream = new FileOutputStream(target);
            sourceChannel = inputStream.getChannel();
            targetChannel = outputStream.getChannel();
            sourceChannel.transferTo(0L, sourceChannel.size(), targetChannel);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (targetChannel != null) {
                targetChannel.close();
            }
            if (sourceChannel != null) {
                sourceChannel.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Without a cursor it builds a file URI from a path in external storage; otherwise it reads a
     * column from the cursor's first row.
     */
    private String getDownloadedFileUri() {
        logger.debug(TextDecoder.decode(""));
        Cursor cursor = this.downloadManager.query(new DownloadManager.Query().setFilterById(this.downloadId));
        String uri;
        if (cursor == null) {
            logger.debug(NoticeURLCheck.decode(""));
            Uri fileUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + TextDecoder.decode("")
                    + NoticeURLCheck.decode("")));
            logger.debug(TextDecoder.decode("") + fileUri.toString());
            uri = fileUri.toString();
        } else {
            cursor.moveToFirst();
            uri = cursor.getString(cursor.getColumnIndex(TextDecoder.decode("")));
            logger.debug(NoticeURLCheck.decode("") + uri);
        }
        return uri;
    }

    /**
     * On Android 7 (N) and later it opens the file through a FileProvider content URI and grants
     * read permission. Earlier versions use the URI from getDownloadedFileUri with an explicit
     * MIME type. Exceptions are logged.
     */
    private void installDownloadedApk() {
        logger.debug(NoticeURLCheck.decode(""));
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(TextDecoder.decode(""));
                intent.setData(FileProvider.getUriForFile(this.context,
                        this.context.getPackageName() + NoticeURLCheck.decode(""),
                        new File(Environment.getExternalStorageDirectory() + TextDecoder.decode("") + Environment.DIRECTORY_DOWNLOADS
                                + NoticeURLCheck.decode("") + TextDecoder.decode(""))));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent = new Intent(NoticeURLCheck.decode(""));
                intent.setDataAndType(Uri.parse(getDownloadedFileUri()), TextDecoder.decode(""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            this.context.startActivity(intent);
        } catch (Exception e) {
            logger.debug(NoticeURLCheck.decode("") + e.getMessage());
        }
    }

    /**
     * Runs only for TASK_SVC_CHECK: stores the code from the server reply and calls Update.
     */
    private void handleSvcResponse() {
        logger.debug(NoticeURLCheck.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !TextDecoder.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_SVC_CHECK) {
                    logger.debug(NoticeURLCheck.decode(""));
                    ResSmartlogSvr fumRes = new Gson().fromJson(result, ResSmartlogSvr.class);
                    if (fumRes != null) {
                        setResultCode(Integer.parseInt(fumRes.returnvalue));
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(TextDecoder.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs only for TASK_SVC_SETUP: stores the code from the server reply and calls Update.
     */
    private void handleSvcCheckResponse() {
        logger.debug(TextDecoder.decode(""));
        String result = this.requestTask.getResult();
        if (result != null && !"".equals(result) && !NoticeURLCheck.decode("").equals(result)) {
            try {
                if (this.taskState == TASK_SVC_SETUP) {
                    logger.debug(TextDecoder.decode(""));
                    ResSmartlogSvr fumRes = new Gson().fromJson(result, ResSmartlogSvr.class);
                    if (fumRes != null) {
                        setResultCode(Integer.parseInt(fumRes.returnvalue));
                        Update(this.taskState);
                    }
                }
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage());
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
