/*
 * On a package broadcast, logs the intent's data string and packs it into a Bundle with the int
 * code 64 and one more string. It then hands the Bundle to the registered ServiceCallback. If no
 * callback is registered, the event is only logged.
 */
package net.melvivio.droidx3.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

/**
 * @class PackageInstallReceiver
 */
public class PackageInstallReceiver extends BroadcastReceiver{
	private final String logTag = PackageInstallReceiver.class.getSimpleName();

	/**
	 * @method onReceive
	 * @param context Context
	 * @param intent Intent
	**/
	@Override
	public void onReceive(Context context, Intent intent) {
		DXLog.LOGD(logTag, ServiceCallbackController.decodeString("")+intent.getDataString());
		
		Bundle bundle = new Bundle();
		// The SD card receiver puts 65 under what appears to be the same key, so this number tells
		// the two events apart for the callback.
		bundle.putInt(ServiceCallbackController.decodeString(""), 64);
		bundle.putString(ServiceCallbackController.decodeString(""), intent.getDataString());
		bundle.putString(ServiceCallbackController.decodeString(""), ServiceCallbackController.decodeString(""));
		// The getter is called twice, so a callback cleared between the check and the call would
		// cause a NullPointerException.
		if(ServiceCallbackController.getServiceCallback()!=null){
			ServiceCallbackController.getServiceCallback().onPackageInstallReceiverOnReceive(context, bundle);
		}

	}

}
