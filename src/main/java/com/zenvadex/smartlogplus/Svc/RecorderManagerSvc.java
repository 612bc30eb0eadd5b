package com.zenvadex.smartlogplus.Svc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.DataModel.RecorderDataModel;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.ScheduleRecord;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.library.RecordDataManager;
import com.zenvadex.smartlogplus.library.RecorderManager;
import com.zenvadex.smartlogplus.memory.RecordPopUp;

import java.io.File;
import java.util.Calendar;

import app.ui.StorageUtils;
import app.ui.ConvertUtils;
import app.ui.FileCipher;
import app.ui.GcmRegistrar;
import app.ui.Logger;
import app.ui.RecordingPlayer;
import app.ui.ServerRequestManager;

/**
 * The app's core service. It follows the phone's call state and records each call the settings let it
 * record (record mode, black and white lists, schedule, free space), keeps its foreground notification
 * with the manual record button, saves each finished call encrypted with a records-database row (or
 * leaves it to the after-call popup of UIMainActivity), and lends the screens its server model
 * (getApiModel), record model (getDataModel) and recorder (getRecordmanagerInstance).
 */
public class RecorderManagerSvc extends Service {
    public static final String ACTION_MANUAL_RECORD = "com.zenvadex.smartlogplus.action.MANUAL_RECORD";
    private static final String CHANNEL_ID = "recorder";
    private static final int NOTIFY_ID = 1001;
    private static final int ALERT_ID = 1002;

    private static RecorderManagerSvc instance = null;
    private static Logger logger = Logger.getInstance();

    public class ServiceBinder extends Binder {
        public RecorderManagerSvc getService() {
            return RecorderManagerSvc.this;
        }
    }

    /** Implemented by the screen that shows a running microphone recording. */
    public interface ISvcCallBack {
        void RecordForceStop();
    }

    private final IBinder binder = new ServiceBinder();
    private AppPreset preset;
    private ServerRequestManager apiModel;
    private RecorderDataModel dataModel;
    private RecorderManager recordManager;
    private RecordingPlayer audioPlaybackHelper = null;
    private CloudAutoUploadSvc uploadSvc = null;
    private ISvcCallBack callback = null;
    private GcmRegistrar gcmRegistrar = null;
    private boolean noRestart = false;

    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    private BroadcastReceiver outgoingCallReceiver;
    private int callState = TelephonyManager.CALL_STATE_IDLE;
    private String callNumber = "";
    private String outgoingNumber = null;
    private int callType = RecorderDataModel.CALL_INCOMING;
    private boolean callRecording = false;
    private long recordStartTime = 0;

    // Starts the housekeeping service (DataManagerSvc) at each poll while the recorder runs.
    private final Handler pollHandler = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (DataManagerSvc.isPollDue(RecorderManagerSvc.this)) {
                DataManagerSvc.setPollTime(RecorderManagerSvc.this, SystemClock.elapsedRealtime());
                startService(new Intent(RecorderManagerSvc.this, DataManagerSvc.class));
            }
            pollHandler.postDelayed(this, DataManagerSvc.pollIntervalMs);
        }
    };

    public static RecorderManagerSvc getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        this.preset = new AppPreset(this);
        this.preset.load();
        this.apiModel = new ServerRequestManager(this, this.preset);
        this.dataModel = new RecorderDataModel(this, this);
        this.apiModel.setRecorderDataModel(this.dataModel);
        this.recordManager = new RecorderManager(this);
        listenCallState();
        StartForeground();
        if (!AppPreset.isUploadDisabled()) {
            this.gcmRegistrar = new GcmRegistrar(this);
            this.gcmRegistrar.setRecorder(this);
            this.gcmRegistrar.register(this);
        }
        this.pollHandler.post(this.poll);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StartForeground();
        if (intent != null && ACTION_MANUAL_RECORD.equals(intent.getAction())) {
            toggleManualRecord();
        }
        return this.noRestart ? START_NOT_STICKY : START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onDestroy() {
        this.pollHandler.removeCallbacks(this.poll);
        if (this.callRecording) {
            finishCallRecording();
        }
        if (this.telephonyManager != null && this.phoneStateListener != null) {
            this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (this.outgoingCallReceiver != null) {
            unregisterReceiver(this.outgoingCallReceiver);
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    // ---- members the screens use ---------------------------------------------------------------

    public ServerRequestManager getApiModel() {
        return this.apiModel;
    }

    public RecorderDataModel getDataModel() {
        return this.dataModel;
    }

    public RecorderManager getRecordmanagerInstance() {
        return this.recordManager;
    }

    public RecordingPlayer getAudioPlaybackHelper() {
        return this.audioPlaybackHelper;
    }

    public void setAudioPlaybackHelper(RecordingPlayer player) {
        this.audioPlaybackHelper = player;
    }

    public CloudAutoUploadSvc getUploadSvc() {
        return this.uploadSvc;
    }

    public void setCallbackInstance(ISvcCallBack callback) {
        this.callback = callback;
    }

    public void setNoRestart(boolean noRestart) {
        this.noRestart = noRestart;
    }

    public boolean isCallRecording() {
        return this.callRecording;
    }

    // ---- the phone's call state ----------------------------------------------------------------

    private void listenCallState() {
        this.telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        this.phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                onCallState(state, phoneNumber);
            }
        };
        try {
            this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            logger.error("call state: " + e.getMessage());
        }
        this.outgoingCallReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.outgoingCallReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(this.outgoingCallReceiver, filter);
        }
    }

    private void onCallState(int state, String phoneNumber) {
        logger.log("call state " + this.callState + " -> " + state);
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            if (this.callState == TelephonyManager.CALL_STATE_IDLE) {
                this.callType = RecorderDataModel.CALL_INCOMING;
                this.callNumber = phoneNumber == null ? "" : phoneNumber;
            }
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            if (this.callState == TelephonyManager.CALL_STATE_IDLE) {
                this.callType = RecorderDataModel.CALL_OUTGOING;
                this.callNumber = this.outgoingNumber != null ? this.outgoingNumber : (phoneNumber == null ? "" : phoneNumber);
            }
            if (this.callState != TelephonyManager.CALL_STATE_OFFHOOK) {
                this.callState = state;
                onCallStarted();
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (this.callRecording) {
                finishCallRecording();
            }
            this.outgoingNumber = null;
            this.callNumber = "";
        }
        this.callState = state;
        refreshNotification();
    }

    private void onCallStarted() {
        RecordDataManager.clearCustomInformation(this);
        RecordDataManager.setPhoneNumber(this, this.callNumber, false);
        RecordDataManager.setCallType(this, this.callType);
        if (!RecorderDataModel.isAutoRecordNumber(this, this.callNumber)) {
            logger.log("call not recorded by the settings (mode or lists)");
            return;
        }
        if (!isInSchedule(this, Calendar.getInstance())) {
            logger.log("call outside the recording schedule");
            return;
        }
        startCallRecording();
    }

    /** The recording schedule: its days, and its hours (start equal to end: the whole day). */
    public static boolean isInSchedule(Context context, Calendar now) {
        if (!ScheduleRecord.isDayEnabled(context, now.get(Calendar.DAY_OF_WEEK))) {
            return false;
        }
        int start = Integer.parseInt(ScheduleRecord.getStartHour(context)) * 60 + Integer.parseInt(ScheduleRecord.getStartMinute(context));
        int end = Integer.parseInt(ScheduleRecord.getEndHour(context)) * 60 + Integer.parseInt(ScheduleRecord.getEndMinute(context));
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        if (start == end) {
            return true;
        }
        return start < end ? (minute >= start && minute < end) : (minute >= start || minute < end);
    }

    /** Free space of the recordings' storage above the minimum of the settings. */
    public static boolean hasFreeSpace(Context context) {
        Long min = ConvertUtils.parseLong(ConfigManager.isSecondaryStorage(context)
                ? ConfigManager.getSecondaryMinFreeSpace(context) : ConfigManager.getPrimaryMinFreeSpace(context));
        return StorageUtils.freeMegabytes(new File(ConfigManager.getStoragePath(context))) > (min == null ? 0 : min); // megabytes
    }

    private boolean startCallRecording() {
        if (ConfigManager.isExtendedMode(this) || this.recordManager.isRecording()) {
            return false;
        }
        if (!hasFreeSpace(this)) {
            DataManagerSvc.checkFreeSpace(this);
            return false;
        }
        String path = this.recordManager.setCallRecord(this.callNumber);
        if (!this.recordManager.startRecording(RecorderManager.TYPE_CALL)) {
            logger.error("call recording did not start");
            return false;
        }
        this.callRecording = true;
        this.recordStartTime = System.currentTimeMillis();
        RecordDataManager.setFilePath(this, path);
        RecordDataManager.setMediaRecordType(this, RecorderManager.TYPE_CALL);
        RecordDataManager.setRecordNow(this, true);
        RecordDataManager.setStartTime(this, "" + this.recordStartTime);
        refreshNotification();
        return true;
    }

    /** Ends the call recording: encrypts its file, then saves it, or leaves it to the after-call popup. */
    private void finishCallRecording() {
        boolean written = this.recordManager.stopRecording();
        long endTime = System.currentTimeMillis();
        this.callRecording = false;
        RecordDataManager.setRecordNow(this, false);
        RecordDataManager.setEndTime(this, "" + endTime);
        String path = this.recordManager.getFilePath();
        if (!written) {
            new File(path).delete();
            return;
        }
        String encrypted = FileCipher.encryptFile(this, path, null);
        this.dataModel.setPendingRecord(encrypted != null ? encrypted : path, this.callNumber, this.callType,
                RecorderManager.TYPE_CALL, this.recordStartTime, endTime);
        boolean askUser = !ConfigManager.isAutoRecord(this)
                || (AppPreset.isEnterpriseEdition() && AppPreset.isCallInfoPopupEnabled());
        if (!askUser) {
            this.dataModel.recordFinish(true, 0, 0);
            return;
        }
        RecordPopUp.setPopupNow(this, true);
        Intent popup = new Intent().setClassName(this, "com.zenvadex.smartlogplus.UIMainActivity");
        popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(popup);
        } catch (RuntimeException e) {
            logger.error("after-call popup: " + e.getMessage());
        }
    }

    /** The notification's button: records the current call, or stops its recording. */
    private void toggleManualRecord() {
        if (this.callRecording) {
            finishCallRecording();
        } else if (this.callState == TelephonyManager.CALL_STATE_OFFHOOK) {
            if (this.recordManager.isRecording()) {
                if (this.callback != null) {
                    this.callback.RecordForceStop();
                } else {
                    this.recordManager.stopRecording();
                }
            }
            startCallRecording();
        }
        refreshNotification();
    }

    // ---- notifications -------------------------------------------------------------------------

    private static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    private static Notification.Builder builder(Context context) {
        createChannel(context);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        Intent open = new Intent().setClassName(context, "com.zenvadex.smartlogplus.UI02SplashScreenActivity");
        return builder.setSmallIcon(R.drawable.ic_notification_icon)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
    }

    private Notification buildNotification() {
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.ui02_manual_rec_notify);
        int body;
        int button;
        if (this.callRecording) {
            body = R.string.notify_area_manual_rec_message_aleady_recording;
            button = R.string.notify_button_manual_stop;
        } else if (this.callState == TelephonyManager.CALL_STATE_OFFHOOK && !ConfigManager.isExtendedMode(this)) {
            body = R.string.notify_area_manual_rec_message_aleady_stop;
            button = this.recordManager.isRecording() ? R.string.notify_button_manual_stopandrecord : R.string.notify_button_manual_record;
        } else {
            body = R.string.notify_area_manual_rec_message_disable;
            button = R.string.notify_button_manual_record;
        }
        views.setTextViewText(R.id.notify_manual_rec_title, getString(R.string.app_name));
        views.setTextViewText(R.id.notify_manual_rec_bodytext, getString(body));
        views.setTextViewText(R.id.notify_manual_rec_button_text, getString(button));
        Intent toggle = new Intent(this, RecorderManagerSvc.class).setAction(ACTION_MANUAL_RECORD);
        views.setOnClickPendingIntent(R.id.notify_button_layer_manual_record,
                PendingIntent.getService(this, 1, toggle, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        Notification.Builder builder = builder(this).setOngoing(true).setContentTitle(getString(R.string.app_name))
                .setContentText(getString(body));
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setCustomContentView(views);
        } else {
            builder.setContent(views);
        }
        return builder.build();
    }

    public void StartForeground() {
        try {
            startForeground(NOTIFY_ID, buildNotification());
        } catch (RuntimeException e) {
            logger.error("foreground: " + e.getMessage());
        }
    }

    public void StopForeground() {
        stopForeground(true);
    }

    private void refreshNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFY_ID, buildNotification());
    }

    /** Shows the running service's notification again (the manual recording's state changed). */
    public static void refreshNotification(Context context) {
        if (instance != null) {
            instance.refreshNotification();
        }
    }

    /** An alert in the notification bar, apart from the service's own notification. */
    public static void updateNotificationBar(Context context, String title, String text, String ticker) {
        Notification notification = builder(context).setContentTitle(title).setContentText(text)
                .setTicker(ticker).setAutoCancel(true).build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(ALERT_ID, notification);
    }
}
