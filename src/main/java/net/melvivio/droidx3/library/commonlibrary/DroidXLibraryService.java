/*
 * Runs as an Android service, both started and bound, that hosts the library's background work.
 * onCreate publishes itself in a static field, builds the message handler, the policy objects and
 * a ScanObserver, and registers a ServiceCallbackImpl with ServiceCallbackController. Each start
 * intent is reduced to its action int and posted as a Bundle to serviceHandler. Collaborators
 * reach private state through static accessors that take the service as a parameter. Malware
 * results go to the registered DroidXCallbackListenerV2 together with a map chosen from
 * GlobalValues. onDestroy unregisters the receivers, stops the engine and clears the listener and
 * the static instance.
 */
package net.melvivio.droidx3.library.commonlibrary;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.io.File;
import java.util.HashMap;

import net.melvivio.d3o.service.InitCallback;
import net.melvivio.d3o.service.InitCompleteNotifier;
import net.melvivio.d3o.service.LibraryServiceApi;
import net.melvivio.d3o.service.ScanObserver;
import net.melvivio.d3o.service.ServiceBinder;
import net.melvivio.d3o.service.ServiceCallbackImpl;
import net.melvivio.d3o.service.ServiceHandler;
import net.melvivio.d3o.service.ServiceHandler2;
import net.melvivio.d3o.service.UiRegistry;
import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.common.Policy;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;
import net.melvivio.droidx3.receiver.LibraryParentCheckReceiver;
import net.melvivio.droidx3.receiver.PackageInstallReceiver;
import net.melvivio.droidx3.receiver.SDCardMountedReceiver;
import net.melvivio.droidx3.sharedpreferences.PolicySP;
import net.melvivio.droidx3.view.DialogIntroToast;
import net.melvivio.droidx3.view.DialogRemoveFile;
import net.melvivio.droidx3.view.DialogUnInstall;

/**
 * @brief DroidX SDK Library에서 백그라운드 서비스를 담당하는 클래스
 */
public class DroidXLibraryService extends Service implements LibraryServiceApi {

    /** 서비스 실행객체 (싱글톤 패턴) */
    private static DroidXLibraryService instance = null;
    /** 패키지 설치 리시버 */
    private static BroadcastReceiver packageInstallReceiver = null;
    /** SD카드 마운트 리시버 */
    private static BroadcastReceiver sdCardMountReceiver = null;

    /**
     * Created in initServiceCallback during onCreate and handed to ServiceCallbackController.
     */
    private ServiceCallbackImpl serviceCallback;
    private final String tag = DroidXLibraryService.class.getSimpleName();
    /**
     * Every onBind call returns this one binder, built with this service.
     */
    private final IBinder binder = new ServiceBinder(this);
    /**
     * Null until initComponents runs in onCreate. sendMessage checks it, but sendToHandler and
     * handleStartIntent use it directly, so they depend on onCreate having run first.
     */
    private ServiceHandler2 serviceHandler = null;
    /**
     * Set only through setDXCallbackListener and cleared in onDestroy. While it is null,
     * dispatchMalwareResult logs and stops the service instead of reporting.
     */
    private DroidXCallbackListenerV2 callbackListener = null;
    /**
     * Built with Constants.DX_ENGINE_TYPE_BE in initComponents. onDestroy calls stopEngine on it.
     */
    private ScanObserver updateScheduler = null;

    //Droidx SDK 에서 사용할 정책
    private Policy policy = null;
    //사용자 조작한 정책 정보 저장 파일
    private PolicySP policyPreferences = null;
    /**
     * Read and written only through the static isUpdating and setUpdating accessors. No method in
     * this class reads it.
     */
    private boolean updating = false;
    /**
     * Tag from 1 to 4 that dispatchMalwareResult passes to callbackMalwareResult. Any other value
     * means no callback is made. It starts at 1 and changes only through setResultType or
     * updateScanState.
     */
    private int resultType = 1;

    /**
     * Drops any pending what=5 message and posts a new one delayed by
     * GlobalValues.getUpdateMaxTime() milliseconds, so repeated calls push the deadline back
     * instead of queuing several messages.
     */
    private void scheduleCheck()
    {
        updateHandler.removeMessages(5);
        Message msg = updateHandler.obtainMessage();
        msg.what = 5;
        updateHandler.sendMessageDelayed(msg, GlobalValues.getUpdateMaxTime());
    }

    /**
     * The message's what is left at its default, so requests sent this way differ only by the
     * Bundle contents, such as the DX_ACTION int put by handleStartIntent.
     */
    private void sendToHandler(Bundle b)
    {
        Message msg = serviceHandler.obtainMessage();
        msg.setData(b);
        serviceHandler.sendMessage(msg);
    }

    /**
     * Receives the delayed messages what=0 from scheduleRefresh and what=5 from scheduleCheck. It
     * is constructed with this service.
     */
    @SuppressLint("HandlerLeak")
    private Handler updateHandler = new ServiceHandler(this);

    /**
     * Built with this service during field initialization, which happens before onCreate runs.
     */
    public InitCallback initCallback = new InitCompleteNotifier(this);

    /**
     * instance is assigned first because the Policy and PolicySP constructors receive instance.
     * Moving that assignment down would pass them null.
     */
    private void initComponents() {
        DroidXLibraryService.instance = this;
        serviceHandler = new ServiceHandler2(this, null);
        policy = new Policy(instance);
        policyPreferences = new PolicySP(instance);
        updateScheduler = new ScanObserver(this, Constants.DX_ENGINE_TYPE_BE);
    }

    /**
     * The static accessors below take the service as a parameter and read, write or forward to its
     * private members. The setters return the value they just assigned.
     */
    public static String getTag(DroidXLibraryService libraryService) {
        return libraryService.tag;
    }

    public static int getResultType(DroidXLibraryService droidXLibraryService) {
        return droidXLibraryService.resultType;
    }
    public static int setResultType(DroidXLibraryService droidXLibraryService, int resultType) {
    return droidXLibraryService.resultType = resultType;
    }

    public static ScanObserver getUpdateScheduler(DroidXLibraryService droidXLibraryService) {
        return droidXLibraryService.updateScheduler;
    }

    public static Policy getPolicy(DroidXLibraryService droidXLibraryService) {
        return droidXLibraryService.policy;
    }

    public static DroidXLibraryService getCurrentService() {
        return instance;
    }

    public static DroidXCallbackListenerV2 getCallbackListener(DroidXLibraryService droidXLibraryService) {
        return droidXLibraryService.callbackListener;
    }

    public static PolicySP getPolicyPreferences(DroidXLibraryService droidXLibraryService) {
        return droidXLibraryService.policyPreferences;
    }

    /**
     * Restarts the delayed what=0 message through scheduleRefresh.
     */
    public static void triggerRefresh(DroidXLibraryService droidXLibraryService) {
        droidXLibraryService.scheduleRefresh();
    }

    public static void forwardToHandler(DroidXLibraryService droidXLibraryService, Bundle data) {
        droidXLibraryService.sendToHandler(data);
    }

    public static void requestRemoveFileDialog(DroidXLibraryService droidXLibraryService, boolean allowRemove) {
        droidXLibraryService.showRemoveFileDialog(allowRemove);
    }

    public static void forwardMalwareResult(DroidXLibraryService droidXLibraryService, boolean allowRemove, int action, int malwareCount) {
        droidXLibraryService.dispatchMalwareResult(allowRemove,action,malwareCount);
    }

    public static boolean isUpdating(DroidXLibraryService droidXLibraryService) {
        return droidXLibraryService.updating;
    }

    public static boolean setUpdating(DroidXLibraryService droidXLibraryService, boolean bVal) {
        return droidXLibraryService.updating = bVal;
    }

    /**
     * Returns the four permission flags as one int; see computePermissionBits.
     */
    public static int getPermissionFlags(DroidXLibraryService droidXLibraryService) {
        return droidXLibraryService.computePermissionBits();
    }

    public static void showIntroDialog(DroidXLibraryService droidXLibraryService) {
        droidXLibraryService.showIntroToast();
    }

    public static void requestUninstall(DroidXLibraryService droidXLibraryService, boolean allowRemove) {
        droidXLibraryService.showUninstallDialog(allowRemove);
    }

    /** 권한 허용 여부를 이진 문자열로 만들어 정수로 변환한다. */
    private int computePermissionBits() {
        // Each permission name is paired with a token. The token keeps its default unless
        // checkCallingOrSelfPermission reports PERMISSION_GRANTED for that permission, in which
        // case it is replaced.
        String internetPerm = UiRegistry.decodeString("");
        String readExt = UiRegistry.decodeString("");
        String readState = UiRegistry.decodeString("");
        String vibrate = UiRegistry.decodeString("");
        String internetToken = UiRegistry.decodeString("");
        String readExtToken = UiRegistry.decodeString("");
        String readStateToken = UiRegistry.decodeString("");
        String vibrateToken = UiRegistry.decodeString("");


        if (getApplicationContext().checkCallingOrSelfPermission(internetPerm) == PackageManager.PERMISSION_GRANTED) {
            internetToken = UiRegistry.decodeString("");
        }

        if (getApplicationContext().checkCallingOrSelfPermission(readExt) == PackageManager.PERMISSION_GRANTED) {
            readExtToken = UiRegistry.decodeString("");
        }

        if (getApplicationContext().checkCallingOrSelfPermission(readState) == PackageManager.PERMISSION_GRANTED) {
            readStateToken = UiRegistry.decodeString("");
        }


        if (getApplicationContext().checkCallingOrSelfPermission(vibrate) == PackageManager.PERMISSION_GRANTED) {
            vibrateToken = UiRegistry.decodeString("");
        }

        // The read-state token can be changed again when it equals a given value and a given file
        // cannot be read. Any exception thrown during this check is ignored, and the token stays
        // as it was.
        try
        {
            if( UiRegistry.decodeString("").equals(readStateToken) )
            {
                if( !new File(UiRegistry.decodeString("")).canRead() )
                    readStateToken = UiRegistry.decodeString("");
            }
        }catch(Exception e)
        {
        }


        // The tokens are joined in the order vibrate, read-state, read-external, internet, so
        // vibrate is the most significant digit. For example, tokens 0, 1, 0 and 1 give the string
        // 0101, which parses in base 2 to 5.
        String result = new StringBuilder().insert(0,vibrateToken).append(readStateToken).append(readExtToken).append(internetToken).toString();

        // If the joined string is not a valid base-2 number, parseInt throws. The exception is
        // swallowed and the method returns 0.
        try
        {
            return Integer.parseInt(result,2);
        }catch(Exception e)
        {

        }


        return 0;
    }

    /**
     * Starting an activity from a Service context needs FLAG_ACTIVITY_NEW_TASK because there is no
     * calling activity task. allowRemove travels as the DX_MALWARE_REMOVE_TYPE extra. If the
     * launch fails, including when instance is already null, the exception is only logged.
     */
    private void showUninstallDialog(boolean allowRemove){
        try{
            Intent intent = new Intent(instance, DialogUnInstall.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra(Constants.DX_MALWARE_REMOVE_TYPE, allowRemove);
            instance.startActivity(intent);
        }catch(Exception e){
            // 예외처리
            DXLog.LOGE(tag, UiRegistry.decodeString(""));
        }
    }

    /**
     * Shared by onStart and onStartCommand. A null intent is ignored. Otherwise only the DX_ACTION
     * extra, or 0 if it is absent, is forwarded to serviceHandler in a new Bundle.
     */
    private void handleStartIntent(Intent intent,int startId)
    {
        Bundle data = null;
        if( intent == null )
            return;
        int action = intent.getIntExtra(Constants.DX_ACTION, 0);
        data = new Bundle();
        data.putInt(Constants.DX_ACTION, action);
        sendToHandler(data);
    }

    /**
     * 악성코드 삭제 여부를 물어보는 다이얼로그를 띄운다.
     */
    private void showRemoveFileDialog(boolean allowRemove){
        // Uses the same launch pattern as showUninstallDialog but opens DialogRemoveFile.
        try{
            Intent intent = new Intent(instance, DialogRemoveFile.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            intent.putExtra(Constants.DX_MALWARE_REMOVE_TYPE, allowRemove);

            instance.startActivity(intent);
        }catch(Exception e){
            // 예외처리
            DXLog.LOGE(tag, UiRegistry.decodeString(""));
        }
    }

    /**
     * The third argument is reported as the result code. A negative value is reported with a fresh
     * empty map. Otherwise, DX_ACTION_MALWARE_SCAN and DX_ACTION_BREVENT_SCAN read a package store
     * and every other action reads a file store, and allowRemove chooses between the plain and the
     * receiver variant. For example, a package scan with allowRemove false reads
     * DX_MALWARE_TYPE_RECEIVER_PACKAGE.
     */
    private void dispatchMalwareResult(boolean allowRemove, int action, int resultCode) {
        if (callbackListener == null) {
            DXLog.LOGE(tag,UiRegistry.decodeString(""));
            // With no listener to report to, the service stops itself.
            stopSelf();
        } else {
            HashMap<String,ScanResult> malwareMap ;
            if (resultCode < 0) {
                malwareMap = new HashMap<String, ScanResult>();
            } else {
                if (action == Constants.DX_ACTION_MALWARE_SCAN || action == Constants.DX_ACTION_BREVENT_SCAN) {
                    if (allowRemove) {
                        malwareMap = GlobalValues.getMalwareStore(Constants.DX_MALWARE_TYPE_PACKAGE);
                    } else {
                        malwareMap = GlobalValues.getMalwareStore(Constants.DX_MALWARE_TYPE_RECEIVER_PACKAGE);
                    }
                } else {
                    if (allowRemove) {
                        malwareMap = GlobalValues.getMalwareStore(Constants.DX_MALWARE_TYPE_FILE);
                    } else {
                        malwareMap = GlobalValues.getMalwareStore(Constants.DX_MALWARE_TYPE_RECEIVER_FILE);
                    }
                }
            }

            // resultType is forwarded unchanged for values 1 to 4. Any other value drops the
            // result without a callback.
            switch(resultType) {
                case 1:
                    callbackListener.callbackMalwareResult(1, resultCode, malwareMap);
                    break;
                case 2 :
                    callbackListener.callbackMalwareResult(2, resultCode, malwareMap);
                    break;
                case 3 :
                    callbackListener.callbackMalwareResult(3, resultCode, malwareMap);
                    break;
                case 4 :
                    callbackListener.callbackMalwareResult(4, resultCode, malwareMap);
                    break;
                default :
                    break;
            }
        }
    }

    /**
     * @brief 옵션에 따라 패키지 설치 리시버와 SD카드 마운트 리시버를 등록한다.
     */

    public void receiverInit() {

        // Each receiver is created lazily and kept in a static field shared across service
        // instances. registerReceiver runs whenever the matching GlobalValues option is on.
        // receiverClose unregisters the receivers and resets the fields to null.
        if(GlobalValues.getPackageInstallReceiverOption()) {
            // 패키지 설치 리시버
            if (packageInstallReceiver == null) {
                packageInstallReceiver = new PackageInstallReceiver();
            }

            IntentFilter packageFilter = new IntentFilter();
            packageFilter.addAction(UiRegistry.decodeString(""));
            // Once a filter lists a data scheme, only intents whose data URI has that scheme match
            // it. Intents without data are not delivered.
            packageFilter.addDataScheme(UiRegistry.decodeString(""));

            registerReceiver(packageInstallReceiver, packageFilter);
        }

        // SD카드 마운트 리시버
        if(GlobalValues.getSDCardMountReceiverOption()) {
            if (sdCardMountReceiver == null) {
                sdCardMountReceiver = new SDCardMountedReceiver();
            }

            IntentFilter sdCardFilter = new IntentFilter();
            sdCardFilter.addAction(UiRegistry.decodeString(""));
            sdCardFilter.addAction(UiRegistry.decodeString(""));
            sdCardFilter.addDataScheme(UiRegistry.decodeString(""));

            registerReceiver(sdCardMountReceiver, sdCardFilter);
        }
    }

    /**
     * @brief 작업 목록에서 제거될 때 알림과 부모 확인 알람을 취소한다.
     */
    @Override
    @SuppressLint("NewApi")
    public void onTaskRemoved(Intent rootIntent) {
        // Runs when the app's task is removed. It cancels the notification with DX_NOTIFICATION_ID
        // and the parent-check alarm but does not stop the service.
        super.onTaskRemoved(rootIntent);
        DXLog.LOGD(tag,UiRegistry.decodeString(""));

        NotificationManager notificationManager = (NotificationManager)instance.getSystemService(UiRegistry.decodeString(""));
        notificationManager.cancel(Constants.DX_NOTIFICATION_ID);

        cancelParentCheckAlarm();
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        // Because onStartCommand is overridden without calling super, the framework does not reach
        // this method through it. Each start therefore reaches handleStartIntent once.
        handleStartIntent(intent, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before initServiceCallback and before any start intent is handled,
        // because it sets instance and serviceHandler.
        initComponents();

        initServiceCallback();
    }

    @Override
    public void sendMessage(Bundle bundle)
    {
        // This public entry point checks serviceHandler first and only logs if the service has not
        // been created yet.
        if( serviceHandler != null ) {
            sendToHandler(bundle);
        } else
        {
            DXLog.LOGE(tag,UiRegistry.decodeString(""));

        }
    }

    /**
     * Unregisters whichever static receivers are set and sets them to null so receiverInit can
     * create new ones. An IllegalArgumentException from unregistering is logged. Because it ends
     * the try block, a failure on the package receiver also skips the SD-card receiver and leaves
     * both fields as they were.
     */
    public void receiverClose() {
        try {
            if (packageInstallReceiver != null) {
                this.unregisterReceiver(packageInstallReceiver);
                packageInstallReceiver = null;
            }

            if (sdCardMountReceiver != null) {
                this.unregisterReceiver(sdCardMountReceiver);
                sdCardMountReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            DXLog.LOGE(tag,new StringBuilder().insert(0,UiRegistry.decodeString("")).append(e.getMessage()).toString());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        handleStartIntent(intent,startId);
        // With START_NOT_STICKY, if the process is killed the system does not recreate the service
        // until it is started again explicitly.
        return START_NOT_STICKY;
    }

    /**
     * Works like scheduleCheck but for what=0: any pending refresh is dropped and a new one is
     * scheduled after GlobalValues.getUpdateMaxTime() milliseconds.
     */
    private void scheduleRefresh()
    {
        updateHandler.removeMessages(0);
        Message msg = updateHandler.obtainMessage();
        msg.what = 0;
        updateHandler.sendMessageDelayed(msg, GlobalValues.getUpdateMaxTime());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Receivers are unregistered first, then the engine is stopped, and then the listener and
        // the static instance are cleared. After this, getCurrentService, getInstance and
        // getContext return null.
        receiverClose();

        if(updateScheduler != null) {
            updateScheduler.stopEngine();
        }

        if(callbackListener != null) {
            callbackListener = null;
        }

        if(instance != null){
            instance = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The cancel only affects an alarm whose PendingIntent matches this one: a broadcast to
     * LibraryParentCheckReceiver with request code 0, compared with Intent.filterEquals, which
     * ignores extras.
     */
    private void cancelParentCheckAlarm() {
        AlarmManager alram = (AlarmManager)instance.getSystemService(UiRegistry.decodeString(""));
        Intent i = new Intent(instance, LibraryParentCheckReceiver.class);
        alram.cancel(PendingIntent.getBroadcast(instance, 0, i, 0));
    }

    @Override
    public void setDXCallbackListener(DroidXCallbackListenerV2 callbackListener) {
        // Replaces any earlier listener. dispatchMalwareResult reports only to the current one.
        this.callbackListener = callbackListener;
    }

    /**
     * Returns the same static reference as getCurrentService and getContext. It is null before
     * onCreate and after onDestroy.
     */
    public static DroidXLibraryService getInstance() {
        return instance;
    }

    // ScanObserver's names for the accessors above
    public static DroidXLibraryService getContext() { return instance; }
    /**
     * These aliases forward to the same members as the accessors above. Note that stopEngine here
     * reschedules the what=0 refresh through scheduleRefresh and does not call
     * updateScheduler.stopEngine.
     */
    public static DroidXCallbackListenerV2 getEngineCallback(DroidXLibraryService s) { return s.callbackListener; }
    public static int getScanType(DroidXLibraryService s) { return s.resultType; }
    public static int updateScanState(DroidXLibraryService s, int resultType) { return setResultType(s, resultType); }
    public static void showView(DroidXLibraryService s, Bundle data) { s.sendToHandler(data); }
    public static void notifyScanResult(DroidXLibraryService s, boolean allowRemove, int action, int count) { s.dispatchMalwareResult(allowRemove, action, count); }
    public static void stopEngine(DroidXLibraryService s) { s.scheduleRefresh(); }
    public static ScanObserver getScanHandler(DroidXLibraryService s) { return s.updateScheduler; }

    /**
     * Called once per onCreate. It creates a new ServiceCallbackImpl, keeps it in serviceCallback
     * and passes it to the static ServiceCallbackController.
     */
    private void initServiceCallback() {
        serviceCallback = new ServiceCallbackImpl();
        ServiceCallbackController.setServiceCallback(serviceCallback);
        DXLog.LOGD( UiRegistry.decodeString(""),UiRegistry.decodeString(""));
    }

    /**
     * Each call builds a new DialogIntroToast from the application context and shows it at once.
     * The service keeps no reference to it.
     */
    private void showIntroToast()
    {
        DialogIntroToast toast = new DialogIntroToast(getApplicationContext());
        toast.show();
    }
}
