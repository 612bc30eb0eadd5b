package app.ui;

import android.os.CountDownTimer;

import com.zenvadex.smartlogplus.UI02TopMenuActivity;

public class ActivityHideTimer extends CountDownTimer {
    public final UI02TopMenuActivity activity;

    public ActivityHideTimer(UI02TopMenuActivity activity2, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity2;
        UI02TopMenuActivity.setCountingDown(activity2, true);
    }

    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
        UI02TopMenuActivity.setCountingDown(this.activity, false);
    }
}
