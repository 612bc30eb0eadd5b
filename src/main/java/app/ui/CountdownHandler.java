package app.ui;

import android.os.Handler;
import android.os.Message;

import com.zenvadex.smartlogplus.UIDetailActivity;

// UIDetailActivity's UI-thread handler: each tick of its progress timer (UpdateTimerTask) moves the seek bar.
public class CountdownHandler implements Handler.Callback {
    public final UIDetailActivity activity;

    public CountdownHandler(UIDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        UIDetailActivity.callUpdateProgress(this.activity);
        return false;
    }
}
