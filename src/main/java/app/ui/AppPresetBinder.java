/*
 * Wraps one AppPreset in a Binder stub so a bound client can fetch it through IAppPresetMgr. Every
 * call returns the preset given at construction, even when that is null.
 */
package app.ui;

import android.os.RemoteException;

import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.config.preset.IAppPresetMgr;

/**
 * 보관한 AppPreset을 Binder로 돌려주는 IAppPresetMgr 구현입니다.
 */
public class AppPresetBinder extends IAppPresetMgr.Stub {
    private AppPreset preset = null;

    public AppPresetBinder(AppPreset preset) {
        this.preset = preset;
    }

    @Override
    public AppPreset getAppPreset() throws RemoteException {
        return this.preset;
    }
}
