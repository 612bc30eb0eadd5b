/*
 * Key listener for a main-activity dialog that logs every key event and ends the session on Back.
 * Home is only logged. On a Back ACTION_DOWN it clears the locked and resumed flags, calls
 * recordFinish on the recorder service's data model when the service exists, finishes the activity
 * and stops playback. The matching key-up event is only logged.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zenvadex.smartlogplus.UIMainActivity;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final UIMainActivity activity;

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        this.activity.logger.log(ConfigException.xorDecode("") + keyCode + ContextHelper.decodeXorText("") + event.toString());
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                this.activity.logger.log(ConfigException.xorDecode(""));
                break;
            case KeyEvent.KEYCODE_BACK:
                this.activity.logger.log(ContextHelper.decodeXorText(""));
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    this.activity.setScreenLocked(false);
                    this.activity.setResumed(false);
                    if (this.activity.recorderService != null) {
                        this.activity.recorderService.getDataModel().recordFinish(false,0,1);
                    }
                    this.activity.finish();
                    UIMainActivity.stopPlaybackFor(this.activity);
                    break;
                }
                break;
        }
        // Returning false leaves the key unconsumed, so the dialog still applies its own default
        // handling.
        return false;
    }

    public BackKeyListener(UIMainActivity activity) {
        this.activity = activity;
    }
}
