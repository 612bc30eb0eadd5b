/*
 * Service connection for the cloud auto-upload service used by ConfigTab. On connect it unwraps
 * CloudUploadBinder and stores the service in the tab. If that service is non-null, it reads the
 * tab's preset config and reloads AppPreset. On disconnect it stores null. Both callbacks log the
 * component package, and a failure during the reload is logged, not thrown.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.model.ResUserLogin;

public class RecorderConnection implements ServiceConnection {
	public final ConfigTab owner;

	@Override
	public void onServiceDisconnected(ComponentName name) {
		ConfigTab.getLogger(owner).write(DeviceUtils2.xorDecode("")
				+ name.getPackageName());
		ConfigTab.setCloudUploadService(owner, null);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		ConfigTab.getLogger(owner).write(DeviceUtils2.xorDecode("")
				+ name.getPackageName());
		// The cast assumes the bound service returns a CloudUploadBinder; any other binder throws
		// ClassCastException before the try block.
		CloudUploadBinder binder = (CloudUploadBinder) service;
		com.zenvadex.smartlogplus.Svc.CloudAutoUploadSvc uploadService = binder.getService();
		ConfigTab.setCloudUploadService(owner, uploadService);
		try {
			if (ConfigTab.getCloudUploadService(owner) != null) {
				ConfigTab.getPresetConfig(owner);
				AppPreset.reload();
			}
		} catch (Exception e) {
			ConfigTab.getLogger(owner).write(ResUserLogin.decode("")
					+ e.getMessage());
		}

	}

	public RecorderConnection(final ConfigTab owner) {
		this.owner = owner;
	}
}
