/*
 * Forwards every broadcast it receives to the Action given at construction and ignores the
 * intent's contents; with a null listener, broadcasts are dropped.
 */
package com.zenvadex.smartlogplus.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvadex.smartlogplus.model.ResFilePublicKey;

import app.ui.Action;

public class IabBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION = ResFilePublicKey.decode("");

    private final Action listener;

    public IabBroadcastReceiver(Action listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.run();
        }
    }
}
