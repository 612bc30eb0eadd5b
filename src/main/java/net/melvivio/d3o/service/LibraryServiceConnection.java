/*
 * Binds the manager to the library service. When Android delivers the binder, the service is taken
 * from it, stored on the manager, given the manager's callback listener and sent an init message.
 * Disconnection is only logged, and the manager's service reference is kept.
 */
package net.melvivio.d3o.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

public class LibraryServiceConnection implements ServiceConnection {

    public final DroidXLibraryManager manager;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            // The binder must be a ServiceProvider; otherwise the ClassCastException is caught
            // below and only logged, and no init message is sent.
            manager.mDroidXLibraryService = ((ServiceProvider) binder).getService();
            if (manager.mDroidXLibraryService != null) {
                if (manager.mDroidXCallbackListener != null) {
                    // The listener is attached before the init message goes out; when the manager
                    // has no listener, init is still sent.
                    manager.mDroidXLibraryService.setDXCallbackListener(manager.mDroidXCallbackListener);
                }
                //
                // Service 구동 시작을 알림
                //
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.DX_ACTION, Constants.DX_ACTION_INIT);
                manager.mDroidXLibraryService.sendMessage(bundle);
            } else {
                DXLog.LOGE(DroidXLibraryManager.TAG, UiRegistry.decodeString(""));
            }
        } catch (Exception e) {
            DXLog.LOGE(DroidXLibraryManager.TAG, UiRegistry.decodeString("") + e.getMessage());
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        DXLog.LOGE(DroidXLibraryManager.TAG, UiRegistry.decodeString(""));
    }


    public LibraryServiceConnection(DroidXLibraryManager manager) {
        this.manager = manager;
    }
}
