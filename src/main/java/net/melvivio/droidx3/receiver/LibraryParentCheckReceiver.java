/*
 * Does the same parent check as the APK variant, but searches running services instead of app
 * processes. A missing name, or a name with no matching running service, cancels the notification
 * with Constants.DX_NOTIFICATION_ID and the broadcast alarm that targets this receiver.
 */
package net.melvivio.droidx3.receiver;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

/**
 * @class LibraryParentCheckReceiver
 */
public class LibraryParentCheckReceiver extends BroadcastReceiver{
	private final String logTag = LibraryParentCheckReceiver.class.getSimpleName();

	private Context receiverContext = null;

	private void stopAlarm(){
		AlarmManager alarmManager = (AlarmManager)receiverContext.getSystemService(ServiceCallbackController.decodeString(""));
		Intent intent = new Intent(receiverContext,LibraryParentCheckReceiver.class);
		// Cancelling matches on receiver class and request code 0, so only an alarm built with
		// that same intent shape is stopped.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(receiverContext, 0,intent, 0);
		
		alarmManager.cancel(pendingIntent);
	}


	private void parentCheck(Intent intent){
		String pkgName = intent.getStringExtra(ServiceCallbackController.decodeString(""));
		// A blank or absent name clears the notification and alarm straight away, without querying
		// services.
		if(pkgName == null || pkgName.trim().length()==0){
			
			DXLog.LOGD(logTag, ServiceCallbackController.decodeString(""));
			
			NotificationManager notiManager = (NotificationManager)receiverContext.getSystemService(ServiceCallbackController.decodeString(""));
			notiManager.cancel(Constants.DX_NOTIFICATION_ID);
			stopAlarm();
			return;
		}

		ActivityManager activityManager = (ActivityManager)receiverContext.getSystemService(ServiceCallbackController.decodeString(""));
		// Only up to 1000 running services are returned. A parent whose process runs no service,
		// or lies beyond that limit, is treated as gone.
		List<RunningServiceInfo> apps = activityManager.getRunningServices(1000);
		boolean isParent = false;

		for(RunningServiceInfo info : apps) {
			
			// RunningServiceInfo.process is compared with the name exactly, and the first match
			// ends the search.
			if(info.process.equals(pkgName)) {
				isParent = true;
				break;
			}
		}

		// parent process is gone: remove the notification and stop the alarm
		if(!isParent){
			DXLog.LOGD(logTag, ServiceCallbackController.decodeString(""));
			
			NotificationManager notiManager = (NotificationManager)receiverContext.getSystemService(ServiceCallbackController.decodeString(""));
			notiManager.cancel(Constants.DX_NOTIFICATION_ID);
			stopAlarm();
		}
		
	}
	
	/**
	 * @method onReceive
	 * @param context Context
	 * @param intent Intent
	**/
	@Override
	public void onReceive(Context context, Intent intent) {
	
		// The helpers read the context from this field, so it must be set before parentCheck runs.
		this.receiverContext = context;
		
		parentCheck(intent);
		
		
	}

}
