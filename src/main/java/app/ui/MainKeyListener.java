/*
 * Key listener for a dialog on the main screen that logs every key and acts on Back. On Back
 * key-down it clears the activity's screen-locked, call-recording and resumed flags. Unless the
 * dialog was built as dismissable, it then finishes the recording through the service's data
 * model. Finally it finishes the activity and stops playback.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.model.ResLatestVersion;

public class MainKeyListener implements DialogInterface.OnKeyListener {

    public final UIMainActivity activity;
    public final boolean dismissable;

    public MainKeyListener(UIMainActivity activity, boolean dismissable) {
        this.activity = activity;
        this.dismissable = dismissable;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        activity.logger.log(ResLatestVersion.decode("") + keyCode + XorStringDecoder.xorDecode("") + event.toString());

        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                activity.logger.log(ResLatestVersion.decode(""));

                break;
            case KeyEvent.KEYCODE_BACK:
                activity.logger.log(XorStringDecoder.xorDecode(""));

                // Only ACTION_DOWN runs the shutdown, so the ACTION_UP of the same press does not
                // repeat it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    activity.setScreenLocked(false);
                    activity.setCallRecording(false);
                    activity.setResumed(false);

                    if (activity.recorderService != null && dismissable == false) {
                        activity.recorderService.getDataModel().recordFinish(false, 0, 1);
                    }

                    activity.finish();

                    UIMainActivity.stopPlaybackFor(activity);
                }
                break;
        }

        // Returning false leaves every key, Back included, to the dialog's default handling.
        return false;
    }

}
