package com.dalleria.touchen_mguard_4_0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalleria.touchen_mguard_4_0.utils.DownloadProcessor;
import com.dalleria.touchen_mguard_4_0.utils.FileDownloadProgressDialog;
import com.dalleria.touchen_mguard_4_0.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.dalleria.touchen_mguard_4_0.MDMResultCode.ERR_MDM_DEVICE_ROOTING;
import static com.dalleria.touchen_mguard_4_0.MDMResultCode.ERR_MDM_FAILED;
import static com.dalleria.touchen_mguard_4_0.MDMResultCode.ERR_MDM_INTERNAL_NOT_INIT;
import static com.dalleria.touchen_mguard_4_0.MDMResultCode.ERR_MDM_NOT_INSTALLED;
import static com.dalleria.touchen_mguard_4_0.MDMResultCode.ERR_MDM_NOT_LOGIN;

public class MDMAPI {
    private static final String TAG = MDMAPI.class.getSimpleName();

    private static volatile MDMAPI sharedInstance = null;
    private String SERVER_URL = null;
    private String AGENT_DOWNLOAD_API = "/all/files/androidDownloadAgent.do";
    private RemoteMDMServiceConn    _MDMLibService = null;
    private boolean serviceBound = false;
    private String authoritiesFileProvider = null;
    private String callerPackageName = null;

    private final String REMOTE_SERVICE_NAME = ".RemoteMDMService";
    private static final String MGUARD_PACKAGE_NAME = "com.dalleria.touchen_mguard_4_0";
    public static final String API_VER = "1.1.10";

    public static final int FLAG_POLICY_BLOCK_WIFI = 1<<0;
    public static final int FLAG_POLICY_BLOCK_3GDATA = 1<<1;
    public static final int FLAG_POLICY_BLOCK_BLUETOOTH = 1<<2;
    public static final int FLAG_POLICY_BLOCK_OUTBOUND_CALL = 1<<3;
    public static final int FLAG_POLICY_BLOCK_TETHERING = 1<<4;
    public static final int FLAG_POLICY_BLOCK_BROWSER = 1<<5;
    public static final int FLAG_POLICY_BLOCK_CAMERA = 1<<6;
    public static final int FLAG_POLICY_BLOCK_DETECT_USB = 1<<7;
    public static final int FLAG_POLICY_DELETE_PREVENTION = 1<<8;
    public static final int FLAG_POLICY_BLOCK_RECORD = 1<<9;
    public static final int FLAG_POLICY_BLOCK_CAPTURE = 1<<10;
    public static final int FLAG_POLICY_BLOCK_APP_STORE = 1<<11;
    public static final int FLAG_POLICY_BLOCK_MOBILE_AP = 1<<12;

    public interface MGuardConnectionListener{
        void onComplete(int status);
    }

    public interface MGuardCallbackListener{
        void onCompleted(int result, String data);
    }

    public interface FileDownloadProgressListener{
        void onCompleted();
        void onFailed();
    }

    @Deprecated
    private Context _mContext = null;

    @Deprecated
    private Activity _mActivity = null;

    private MDMAPI(){

        Log.i(TAG, "mGuardSDK version : " + RS_MDM_getVersion());
    }

    @Deprecated
    public static MDMAPI getInstance(Context context, Activity activity){
        if( sharedInstance == null){
            synchronized (MDMAPI.class){
                if( sharedInstance == null)
                    sharedInstance = new MDMAPI();
            }
        }

        sharedInstance._mContext = context;
        sharedInstance._mActivity = activity;

        return sharedInstance;
    }

    public static MDMAPI getInstance(){
        if( sharedInstance == null){
            synchronized (MDMAPI.class){
                if( sharedInstance == null)
                    sharedInstance = new MDMAPI();
            }
        }

        return sharedInstance;
    }

    /**
     * Connection Initialize and Connect to MDM Service
     *
     * @param serverUrl
     * @param callBackListener
     */
    @Deprecated
    public void RS_MDM_Init(String serverUrl, MGuardConnectionListener callBackListener){
        RS_MDM_Init(_mContext, serverUrl, callBackListener);
    }

    public void RS_MDM_Init(Context context, String serverUrl, MGuardConnectionListener callBackListener ){
        if( !Util.checkParams(context, serverUrl, callBackListener))
            return;

        // 호출한 app의 패키지 명
        callerPackageName = context.getPackageName();

        if(_MDMLibService != null) {
            RS_MDM_Release(context);
        }

        _MDMLibService = new RemoteMDMServiceConn(callBackListener);
        Log.d(TAG, "MDMAPI init alloc RemoteMDMServiceConn");
        SERVER_URL = serverUrl;
        Log.d(TAG, "MDMAPI RS_MDM_Init:: serverUrl: " + SERVER_URL);

        if( Util.isInstalledApp(context, MGUARD_PACKAGE_NAME) ) {
            try {
                Intent intent = new Intent().setAction(MGUARD_PACKAGE_NAME + REMOTE_SERVICE_NAME);
                intent.setPackage(MGUARD_PACKAGE_NAME);
                context.bindService(intent, _MDMLibService, Context.BIND_AUTO_CREATE);
                serviceBound = true;
            } catch (Exception e) {
                e.printStackTrace();
                callBackListener.onComplete(ERR_MDM_FAILED);
            }
        }
        else{
            callBackListener.onComplete(ERR_MDM_NOT_INSTALLED);
        }
    }
    @Deprecated
    public void RS_MDM_Init(String serverUrl, String authoritiesFileProvider, MGuardConnectionListener callBackListener){
        RS_MDM_Init(_mContext, serverUrl, authoritiesFileProvider, callBackListener);
    }

    public void RS_MDM_Init(Context context, String serverUrl, String authoritiesFileProvider, MGuardConnectionListener callBackListener){
        RS_MDM_Init(context, serverUrl, callBackListener);
        this.authoritiesFileProvider = authoritiesFileProvider;
    }

    /**
     * Free Connection
     *
     * @param context
     */
    public void RS_MDM_Release(Context context){
        if( !Util.checkParams(context) )
            return;

        if (_MDMLibService != null) {
            if (serviceBound) {
                try {
                    context.unbindService(_MDMLibService);
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                }
                serviceBound = false;
            }
            _MDMLibService = null;
        }
    }

    /**
     * Check mGuard Agent Installation and Device Info, including user login info.
     *
     * @param callBackListener
     */
    @Deprecated
    public void RS_MDM_CheckAgent( MGuardCallbackListener callBackListener){
        RS_MDM_CheckAgent(_mContext, callBackListener);
    }

    public void RS_MDM_CheckAgent(Context context, MGuardCallbackListener callBackListener){
        if( !Util.checkParams(context, callBackListener) )
            return;

        /* MDM 에이전트 설치 유무 체크 */
        if( _MDMLibService != null ) {
            boolean MDM_Installed_Stat = Util.isInstalledApp(context, MGUARD_PACKAGE_NAME);
            Log.d(TAG, "RS_MDM_CheckList:: MDM 설치유무 체크: " + MDM_Installed_Stat);
            if( !MDM_Installed_Stat ) {
                callBackListener.onCompleted(ERR_MDM_NOT_INSTALLED, "");
                return;
            } else {
                /* MDM 에이전트 로그인 여부 체크 */
                int Agent_Login_Stat = _MDMLibService.getLoginStat();
                Log.d(TAG, "RS_MDM_CheckList:: 로그인 유무 체크: " + Agent_Login_Stat);
                if( Agent_Login_Stat != 0 ) {
                    callBackListener.onCompleted(ERR_MDM_NOT_LOGIN, "");
                    return;
                } else {
                    /* MDM 에이전트 루팅 유무 체크 */
                    int Agent_Rooting_State = _MDMLibService.isRooting();
                    Log.d(TAG, "RS_MDM_CheckList:: MDM 루팅유무 체크: " + Agent_Rooting_State);
                    if( Agent_Rooting_State == ERR_MDM_DEVICE_ROOTING ) {
                        callBackListener.onCompleted(ERR_MDM_DEVICE_ROOTING, "");
                        return;
                    } else {
                        _MDMLibService.checkAgent(callBackListener);
                    }
                }
            }
        } else {
            callBackListener.onCompleted(ERR_MDM_INTERNAL_NOT_INIT, "");
        }
    }

    /**
     * Get Device and User information
     *
     * @param callBackListener
     */
    public void RS_MDM_GetDeviceUserInfo(MGuardCallbackListener callBackListener){
        if( !Util.checkParams(callBackListener) )
            return;

        if( _MDMLibService != null ) {
            _MDMLibService.getDeviceUserInfo(callBackListener);
        } else {
            callBackListener.onCompleted(ERR_MDM_INTERNAL_NOT_INIT, "");
        }
    }

    /**
     * Check Security Policy and Login Office Mode.
     *
     * @param OfficeLoginCheck
     * @param callBackListener
     */
    public void RS_MDM_LoginOfficeCheck(Map<String, String> OfficeLoginCheck, MGuardCallbackListener callBackListener){
        if( !Util.checkParams(OfficeLoginCheck, callBackListener) )
            return;

        if( _MDMLibService != null ) {
            List<String> infoList = new ArrayList<>();

            Set<Map.Entry<String, String>> entrySet = OfficeLoginCheck.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                infoList.add(key + "|" + value);
            }
            // 호출한 app의 패키지 이름을 추가한다.
            infoList.add("packageName" + "|" + callerPackageName);
            _MDMLibService.officeLoginCheck(infoList, callBackListener);
        } else {
            callBackListener.onCompleted(ERR_MDM_INTERNAL_NOT_INIT, "");
        }
    }

    /**
     * Log In Office Mode.
     *
     * @param callBackListener
     */
    public void RS_MDM_LoginOffice(MGuardCallbackListener callBackListener){
        if( !Util.checkParams(callBackListener) )
            return;

        if(_MDMLibService != null ) {
            _MDMLibService.officeLogin(callerPackageName, callBackListener);
        } else {
            callBackListener.onCompleted(ERR_MDM_INTERNAL_NOT_INIT, "");
        }
    }

    /**
     * Log Out Office Mode.
     *
     * @param callBackListener
     */
    public void RS_MDM_LogoutOffice(MGuardCallbackListener callBackListener){
        if( !Util.checkParams(callBackListener) )
            return;

        if( _MDMLibService != null ) {
            _MDMLibService.officeLogout(callerPackageName, callBackListener);
        } else {
            callBackListener.onCompleted(ERR_MDM_INTERNAL_NOT_INIT, "");
        }
    }

    /**
     * Install mGuard App.
     *
     * @param fileDownloadCallbackListener
     */
    @Deprecated
    public void RS_MDM_InstallAgent(FileDownloadProgressListener fileDownloadCallbackListener){
        RS_MDM_InstallAgent(_mActivity, fileDownloadCallbackListener);
    }

    public void RS_MDM_InstallAgent(Activity activity, FileDownloadProgressListener fileDownloadCallbackListener){
        if( !Util.checkParams(activity, fileDownloadCallbackListener) )
            return;

        if( _MDMLibService != null ) {
            downloadAgent(activity, fileDownloadCallbackListener);
        } else {
            fileDownloadCallbackListener.onFailed();
        }
    }

    /**
     * HW Control.
     *
     * @param blockFlags
     * @param callBackListener
     */
    public void RS_MDM_HwContrl(int blockFlags, MGuardCallbackListener callBackListener){
        if( !Util.checkParams(blockFlags, callBackListener) )
            return;

        if( _MDMLibService != null ) {
            _MDMLibService.officeBlock(callerPackageName, blockFlags, callBackListener);
        } else {
            callBackListener.onCompleted(ERR_MDM_INTERNAL_NOT_INIT, "");
        }
    }

    /**
     * Login mGuard App.
     *
     * @param userId
     * @param userPassword
     * @param callBackListener
     */
    public int RS_MDM_LoginDirectly(String userId, String userPassword, MGuardCallbackListener callBackListener){

        if( !Util.checkParams(userId, userPassword, callBackListener) )
            return -1;

        if( _MDMLibService != null ) {
            return _MDMLibService.loginDirectly(userId, userPassword,callBackListener);
        } else {
            return ERR_MDM_INTERNAL_NOT_INIT;
        }
    }

    /**
     * Go mGuard App Login Activity.
     *
     */
    @Deprecated
    public int RS_MDM_GOMDMLogin(){
        return RS_MDM_GOMDMLogin(_mContext);
    }

    public int RS_MDM_GOMDMLogin(Context context){
        if( !Util.checkParams(context) )
            return -1;

        if( _MDMLibService != null ) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(MGUARD_PACKAGE_NAME);
            // 에이전트가 설치되어 있지 않으면 실행할 Intent가 없다.
            if( launchIntent != null ) {
                context.startActivity(launchIntent);
                return 0;
            }
        }
        return ERR_MDM_INTERNAL_NOT_INIT;
    }

    public int RS_MDM_SendDataOffice(String key, String property, String data, String message, MGuardCallbackListener callBackListener){
        if( _MDMLibService != null )
            return _MDMLibService.officeSendData(key, property, data, message, callBackListener);
        else
            return ERR_MDM_INTERNAL_NOT_INIT;
    }

    public int RS_MDM_CheckPermission(){
        if( _MDMLibService != null )
            return _MDMLibService.getLoginStat();
        else
            return ERR_MDM_INTERNAL_NOT_INIT;
    }

    public int RS_MDM_DeleteAgent(){
        if( _MDMLibService != null ) {

        } else
            return ERR_MDM_INTERNAL_NOT_INIT;

        return ERR_MDM_INTERNAL_NOT_INIT;
    }

    public int RS_MDM_DirectlyLogin(String tsEvent){
        if( _MDMLibService != null ) {

        } else
            return ERR_MDM_INTERNAL_NOT_INIT;

        return ERR_MDM_INTERNAL_NOT_INIT;
    }

    public int RS_MDM_CheckMobileOffice(String tsEvent){
        if( _MDMLibService != null ) {

        } else
            return ERR_MDM_INTERNAL_NOT_INIT;

        return ERR_MDM_INTERNAL_NOT_INIT;
    }

    public int RS_MDM_CheckVaccine(){
        if( _MDMLibService != null ) {

        } else
            return ERR_MDM_INTERNAL_NOT_INIT;

        return ERR_MDM_INTERNAL_NOT_INIT;
    }

    private void downloadAgent(final Activity activity, FileDownloadProgressListener fileDownloadCallbackListener){
        Log.i(TAG, "downloadWebLink");

        String urlLinks[] = { SERVER_URL + AGENT_DOWNLOAD_API };
        // In the app's own files, where no other app can swap the APK before it is installed.
        String destFolder = activity.getFilesDir().getAbsolutePath() + File.separator + "mGuard.apk";
        String destNames[] = { destFolder };
        int sizeOfLink = urlLinks.length;

        DownloadProcessor.DownloadHandler downloadHandler = new DownloadProcessor.DownloadHandler() {
            // The processor sends finished after an error too; that download installs nothing.
            private boolean failed = false;

            @Override
            public void sendFinished() {
                Log.i(TAG, "sendFinished");
                if (failed)
                    return;
                try {
                    Thread.sleep(100);
                } catch (Exception ex) {
                    ex.toString();
                }
                // apk 다운로드가 성공하면 설치를 시작한다.
                // authorities 세팅
                Util.installAPK(activity, "mGuard", authoritiesFileProvider);

                if( fileDownloadCallbackListener != null )
                    fileDownloadCallbackListener.onCompleted();
            }

            @Override
            public void sendError(String errMsg) {
                Log.i(TAG, "sendError");
                failed = true;

                if( fileDownloadCallbackListener != null )
                    fileDownloadCallbackListener.onFailed();
            }

            @Override
            public void sendAborted() {
                Log.i(TAG, "sendAborted");

                if( fileDownloadCallbackListener != null )
                    fileDownloadCallbackListener.onFailed();
            }
        };

        FileDownloadProgressDialog fileDownloader = new FileDownloadProgressDialog(activity, downloadHandler);
        boolean mDismissDialogWhenFinished = true;
        fileDownloader.download(sizeOfLink, urlLinks, destNames, mDismissDialogWhenFinished);
    }

    public void RS_MDM_GetFidoPattern(String type, MGuardCallbackListener callBackListener){
        if( !Util.checkParams(type, callBackListener) )
            return;

        int ret = 0;
        if( _MDMLibService != null ) {
            ret = _MDMLibService.getFidoPattern(type, callBackListener);
        } else {
            callBackListener.onCompleted(ERR_MDM_INTERNAL_NOT_INIT, "");
        }
        Log.d(TAG, "Fido Init Result : " + ret);
    }

    public void RS_MDM_FidoAuth(String contents, String type, MGuardCallbackListener callBackListener){
        if (contents == null){
            contents = "";
        }

        if( !Util.checkParams(contents, type, callBackListener) )
            return;

        int ret = -1;
        if( _MDMLibService != null ) {
            ret = _MDMLibService.getFidoAuthResult(contents, type, callBackListener);
        } else {
            callBackListener.onCompleted(ERR_MDM_INTERNAL_NOT_INIT, "");
        }
        Log.d(TAG, "Fido Auth Result : " + ret);

    }

    public void RS_MDM_FidoGoRegister(MGuardCallbackListener callBackListener){

        if( !Util.checkParams(callBackListener) )
            return;

        if( _MDMLibService != null ) {
            Log.d(TAG, "RS_MDM_FidoGoRegister:: 로그인 유무 체크: " + _MDMLibService.getLoginStat());
            if( _MDMLibService.getLoginStat() != 0 ) {
                callBackListener.onCompleted(ERR_MDM_NOT_LOGIN, "로그인 되어 있지 않음");
            } else {
                _MDMLibService.goFidoRegister(callBackListener);
            }
        } else {
            callBackListener.onCompleted(ERR_MDM_INTERNAL_NOT_INIT, "");
        }
    }

    public String RS_MDM_getVersion(){
        return API_VER;
    }

    public void RS_MDM_GetOtpValue(MGuardCallbackListener callBackListener){
        if( !Util.checkParams(callBackListener) )
            return;


        if( _MDMLibService != null ) {
            _MDMLibService.getOtpConfig(callBackListener);
        } else {
            callBackListener.onCompleted(ERR_MDM_INTERNAL_NOT_INIT, "");
        }
    }
}
