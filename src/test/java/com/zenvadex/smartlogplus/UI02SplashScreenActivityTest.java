package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;


@RunWith(RobolectricTestRunner.class)
public class UI02SplashScreenActivityTest {
    @Test
    public void firstStartReachesLogin() {
        Application app = RuntimeEnvironment.getApplication();
        UI02SplashScreenActivity splash = Robolectric.buildActivity(UI02SplashScreenActivity.class).setup().get();
        // the permission request, answered "granted"
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(splash).getLastRequestedPermission();
        Shadows.shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(UILoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
