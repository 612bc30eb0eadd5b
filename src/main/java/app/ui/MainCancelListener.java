package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIMainActivity;

/**
 * Handles cancelling the main activity's dialog by dismissing it, resetting the activity's lock
 * and resume flags, closing any open recording, and finishing the activity.
 */
public class MainCancelListener implements DialogInterface.OnCancelListener {
    public final UIMainActivity activity;

    public MainCancelListener(UIMainActivity v) {
        this.activity = v;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // A failed dismiss is logged only, so the cleanup steps below still run.
            this.activity.logger.log(new StringBuilder().insert(0, MainErrorStrings.decode("")).append(e.getMessage()).toString());
        }
        this.activity.logger.log(MainLogStrings.decode(""));
        this.activity.setScreenLocked(false);
        this.activity.setResumed(false);
        // The recording is closed only when a recorder service is present, which avoids a
        // NullPointerException on the service reference.
        if (this.activity.recorderService != null) {
            this.activity.recorderService.getDataModel().recordFinish(false, 0, 0);
        }
        // finish comes last, after the flags are reset and the recording is closed.
        this.activity.finish();
    }
}
