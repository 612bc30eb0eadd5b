package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zenvadex.smartlogplus.R;

import java.util.ArrayList;

// Runtime permissions the recorder needs: asks for the missing ones and reads the answer.
public class PermissionHelper {
    public static final int REQUEST_CODE = 1001;

    private static Activity currentActivity = null;

    private static String[] requiredPermissions() {
        ArrayList<String> list = new ArrayList<String>();
        list.add(Manifest.permission.RECORD_AUDIO);
        list.add(Manifest.permission.READ_PHONE_STATE);
        list.add(Manifest.permission.READ_CONTACTS);
        list.add(Manifest.permission.READ_CALL_LOG);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return list.toArray(new String[0]);
    }

    private static String[] missingPermissions(Context context) {
        ArrayList<String> missing = new ArrayList<String>();
        for (String permission : requiredPermissions()) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    // True when every permission is granted; no question is asked.
    public static boolean hasPermissions(Context context) {
        return missingPermissions(context).length == 0;
    }

    // True when every permission is granted, else asks for the missing ones and returns false.
    public static boolean checkPermissions(Activity activity) {
        if (hasPermissions(activity)) {
            return true;
        }
        requestPermissions(activity);
        return false;
    }

    // Like checkPermissions, but first explains why when the user has refused before.
    public static boolean ensurePermissions(Activity activity) {
        if (hasPermissions(activity)) {
            return true;
        }
        currentActivity = activity;
        boolean explain = false;
        for (String permission : missingPermissions(activity)) {
            explain |= activity.shouldShowRequestPermissionRationale(permission);
        }
        if (explain) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.sample_txt_permission_cause_msg)
                    .setPositiveButton(android.R.string.ok, new PositiveButtonListener())
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            requestPermissions(activity);
        }
        return false;
    }

    public static void requestPermissions(Activity activity) {
        if (activity == null) {
            return;
        }
        currentActivity = activity;
        String[] missing = missingPermissions(activity);
        if (missing.length > 0) {
            activity.requestPermissions(missing, REQUEST_CODE);
        }
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    // True when the answer is to our request and everything asked for was granted.
    public static boolean onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return hasPermissions(activity);
    }
}
