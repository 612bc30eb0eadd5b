package com.zenvadex.smartlogplus.receievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

import app.ui.Logger;

/**
 * Starts the recorder service when the phone has booted (and on the action the splash screen registers
 * it for), so that calls are recorded without the app being opened.
 */
public class BootStateReceiver extends BroadcastReceiver {
    private Logger logger = Logger.getInstance();

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.log("boot state: " + intent.getAction());
        Intent service = new Intent(context, RecorderManagerSvc.class);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
        } catch (RuntimeException e) {
            logger.error("boot state: " + e.getMessage());
        }
    }
}
