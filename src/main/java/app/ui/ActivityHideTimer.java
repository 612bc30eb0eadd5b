/*
 * A countdown timer that marks a top-menu activity as counting down, and clears that mark when the
 * timer finishes; ticks do nothing.
 */
package app.ui;

import android.os.CountDownTimer;

import com.zenvadex.smartlogplus.UI02TopMenuActivity;

public class ActivityHideTimer extends CountDownTimer {
    public final UI02TopMenuActivity activity;

    public ActivityHideTimer(UI02TopMenuActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        // The flag is set when the timer is built, not when start() is called, so a timer that is
        // never started leaves it true.
        UI02TopMenuActivity.setCountingDown(activity, true);
    }

    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
        UI02TopMenuActivity.setCountingDown(this.activity, false);
    }
}
