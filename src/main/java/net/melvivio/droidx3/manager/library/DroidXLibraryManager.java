package net.melvivio.droidx3.manager.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.melvivio.d3o.service.LibraryServiceApi;
import net.melvivio.d3o.service.LibraryServiceConnection;
import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.library.com.zenvadex.smartlogsys.DroidXLibraryService;
import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;

/**
 * @brief 앱이 DroidX 서비스를 쓰는 창구 (싱글톤). init으로 서비스를 시작하고 바인드하면
 * LibraryServiceConnection이 콜백을 넘기고 엔진 초기화를 요청한다. 이후의 요청은 서비스의 핸들러로 보낸다.
 */
public class DroidXLibraryManager {

    public static final String TAG = DroidXLibraryManager.class.getSimpleName();

    private static DroidXLibraryManager instance = null;

    /** 바인드된 서비스 (연결 전에는 null) */
    public LibraryServiceApi mDroidXLibraryService = null;
    /** 결과를 받을 앱의 콜백 */
    public DroidXCallbackListenerV2 mDroidXCallbackListener = null;

    private Context context = null;
    private LibraryServiceConnection connection = null;

    public static synchronized DroidXLibraryManager getInstance() {
        if (instance == null) {
            instance = new DroidXLibraryManager();
        }
        return instance;
    }

    /** 서비스를 시작(리시버 등록)하고 바인드한다. 연결되면 엔진 초기화 결과가 callbackInit으로 온다. */
    public void init(Context context, DroidXCallbackListenerV2 listener) {
        this.context = context.getApplicationContext();
        mDroidXCallbackListener = listener;
        Intent intent = new Intent(this.context, DroidXLibraryService.class);
        intent.putExtra(Constants.DX_ACTION, Constants.DX_ACTION_SYSTEM_INIT);
        this.context.startService(intent);
        connection = new LibraryServiceConnection(this);
        this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /** 정책과 엔진을 업데이트한다. 결과: callbackUpdate */
    public void runUpdate() {
        sendAction(Constants.DX_ACTION_UPDATE);
    }

    /** 루팅 체크. 결과: callbackRoot */
    public void runRootingCheck() {
        sendAction(Constants.DX_ACTION_ROOT_CHECK);
    }

    /** 설치된 앱의 악성코드 검사. 결과: updateProgress, callbackMalware 또는 callbackMalwareResult */
    public void runMalwareScan() {
        sendAction(Constants.DX_ACTION_MALWARE_SCAN);
    }

    /** 바인드를 풀고 서비스를 멈춘다. */
    public void stopService() {
        if (context == null) {
            return;
        }
        if (connection != null) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException e) {
                DXLog.LOGE(TAG, e.getMessage());
            }
            connection = null;
        }
        context.stopService(new Intent(context, DroidXLibraryService.class));
        mDroidXLibraryService = null;
    }

    private void sendAction(int action) {
        if (mDroidXLibraryService == null) {
            DXLog.LOGE(TAG, "DroidX service not connected: action " + action);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.DX_ACTION, action);
        mDroidXLibraryService.sendMessage(bundle);
    }
}
