package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.Password;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README): resolves the launcher from the manifest through PackageManager, runs it,
 * follows each activity it starts and saves a picture of each screen under target/screens/. Where a
 * screen waits for the user it does what a user would: answers the permission request, logs in
 * (the company server is not reachable here, so with the local PIN set before), opens the first menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStartTest {
    @Test
    public void launcherReachesTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Password.setPassword(app, "1807");
        Shadows.shadowOf(app).declareComponentUnbindable(new ComponentName(app, RecorderManagerSvc.class));
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> seen = new ArrayList<>();
        for (int step = 0; next != null && step < 8; step++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            seen.add(cls.getSimpleName());
            answerPermissions(activity);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            save(activity, step + "-" + cls.getSimpleName());
            next = nextStarted(activity);
            if (next == null) {
                actAsUser(activity);
                next = nextStarted(activity);
            }
        }
        System.out.println("screens: " + seen);
        assertTrue(seen.toString(), seen.contains("UIMainActivity"));
    }

    // The splash's permission request, answered "granted" through Robolectric's shadows.
    private static void answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
    }

    private static void actAsUser(Activity activity) {
        if (activity instanceof UILoginActivity) {
            ((EditText) activity.findViewById(R.id.auto_login_id)).setText("agent7");
            activity.findViewById(R.id.btn_login).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else if (activity instanceof UI02TopMenuActivity) {
            activity.findViewById(R.id.ui02_menu1_button).performClick();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static Intent nextStarted(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    public static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        ((ViewGroup) root).setLayoutAnimation(null);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("buildDir", "target"), "screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
