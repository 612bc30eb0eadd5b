package app.ui;

import android.os.CountDownTimer;

import com.zenvadex.smartlogplus.UIMainActivity;

public class FlagCountDownTimer extends CountDownTimer {
    public final UIMainActivity activity;

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        UIMainActivity.setUploadPending(this.activity, false);
    }

    public FlagCountDownTimer(UIMainActivity activity2, long l, long i) {
        super(l, i);
        this.activity = activity2;
        UIMainActivity.setUploadPending(this.activity, true);
    }
}
