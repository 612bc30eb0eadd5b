/*
 * Keeps the UIMainActivity's upload-pending flag true while the countdown runs. The flag is set in
 * the constructor and cleared in onFinish, and ticks do nothing.
 */
package app.ui;

import android.os.CountDownTimer;

import com.zenvadex.smartlogplus.UIMainActivity;

public class FlagCountDownTimer extends CountDownTimer {
    public final UIMainActivity activity;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        UIMainActivity.setUploadPending(this.activity, false);
    }

    public FlagCountDownTimer(UIMainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        // Set at construction rather than on start(), so the flag is already true before start is
        // called.
        UIMainActivity.setUploadPending(this.activity, true);
    }
}
