package com.zenvadex.smartlogplus;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Test support of the start screens: the recorder service they bind, waiting for a server answer. */
final class StartScreens {
    private StartScreens() {
    }

    /** The screens' bindService reaches a real RecorderManagerSvc (its API model talks to the server). */
    static RecorderManagerSvc bindRecorder() {
        Application app = RuntimeEnvironment.getApplication();
        RecorderManagerSvc service = Robolectric.buildService(RecorderManagerSvc.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RecorderManagerSvc.class), service.onBind(new Intent()));
        return service;
    }

    /** Runs the main looper until the activity starts another one (the server answers on a background thread). */
    static Intent awaitNextActivity(android.app.Activity activity, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
