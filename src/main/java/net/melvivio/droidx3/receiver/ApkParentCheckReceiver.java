/*
 * Receives a broadcast naming a process and checks whether a process with that exact name is still
 * running. If none is running, or no name is given, it cancels the notification with
 * Constants.DX_NOTIFICATION_ID and the broadcast alarm aimed at this receiver. onReceive stores
 * the context first because parentCheck and stopAlarm both read it from the field.
 */
package net.melvivio.droidx3.receiver;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.engine.RootingResult;

/**
 * @class ApkParentCheckReceiver
 */
public class ApkParentCheckReceiver extends BroadcastReceiver{
	private final String logTag = ApkParentCheckReceiver.class.getSimpleName();

	/**
	 * Set on each onReceive call and read by the private helpers; it is null until a broadcast
	 * arrives.
	 */
	private Context receiverContext = null;

	private void stopAlarm(){
		AlarmManager alarmManager = (AlarmManager)receiverContext.getSystemService(RootingResult.decrypt(""));
		Intent intent = new Intent(receiverContext,ApkParentCheckReceiver.class);
		// AlarmManager.cancel removes only alarms whose PendingIntent matches this one, meaning
		// this receiver class with request code 0.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(receiverContext, 0,intent, 0);
		
		alarmManager.cancel(pendingIntent);
	}
	
	private void parentCheck(Intent intent){
		String pkgName = intent.getStringExtra(RootingResult.decrypt(""));
		// A missing or whitespace-only name is handled like an exited parent: the notification and
		// alarm are cleared and the process list is never read.
		if(pkgName == null || pkgName.trim().length()==0){
			DXLog.LOGD(logTag, RootingResult.decrypt(""));
			NotificationManager notiManager = (NotificationManager)receiverContext.getSystemService(RootingResult.decrypt(""));
			notiManager.cancel(Constants.DX_NOTIFICATION_ID);
			stopAlarm();
			return;
		}

		ActivityManager activityManager = (ActivityManager)receiverContext.getSystemService(RootingResult.decrypt(""));
		List<RunningAppProcessInfo> apps = activityManager.getRunningAppProcesses();
		boolean isParent = false;
		
		// The name must equal processName exactly. The loop stops at the first match, so duplicate
		// names change nothing.
		for(RunningAppProcessInfo info : apps) {
			if(info.processName.equals(pkgName)) {
				isParent = true;
				break;
			}
		}

		// parent process is gone: remove the notification and stop the alarm
		if(!isParent){
			DXLog.LOGD(logTag, RootingResult.decrypt(""));
			NotificationManager notiManager = (NotificationManager)receiverContext.getSystemService(RootingResult.decrypt(""));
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
		this.receiverContext = context;
		
		parentCheck(intent);
		
	}

}
