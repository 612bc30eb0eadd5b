/*
 * On a storage broadcast, cuts a fixed decoded prefix off the intent's data URI to get a path. It
 * logs the path and forwards it to the registered ServiceCallback, both inside a Bundle with code
 * 65 and as a separate argument.
 */
package net.melvivio.droidx3.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

/**
 * @class SDCardMountedReceiver
 */
public class SDCardMountedReceiver extends BroadcastReceiver{
	private final String logTag = SDCardMountedReceiver.class.getSimpleName();

	/**
	 * @method onReceive
	 * @param context Context
	 * @param intent Intent
	**/
	@Override
	public void onReceive(Context context, Intent intent) {

		// This assumes the intent carries a data URI, because a null getData() throws before
		// anything is logged.
		String path = intent.getData().toString();
		// strip the URI scheme prefix to get the mount path
		String curPath = path.substring(ServiceCallbackController.decodeString("").length());
		
		DXLog.LOGD(logTag, ServiceCallbackController.decodeString("")+curPath);

		Bundle bundle = new Bundle();
		bundle.putInt(ServiceCallbackController.decodeString(""), 65);
		bundle.putString(ServiceCallbackController.decodeString(""), curPath);
		bundle.putString(ServiceCallbackController.decodeString(""), ServiceCallbackController.decodeString(""));
		
		if(ServiceCallbackController.getServiceCallback()!=null){
			// The path is passed twice, once inside the Bundle and once as curPath, so the
			// callback can use either.
			ServiceCallbackController.getServiceCallback().onSDCardMountedReceiverOnReceive(context, bundle, curPath);
		}

	}

}
