package app.ui;

import com.zenvadex.smartlogplus.UIDetailActivity;

import java.util.TimerTask;

public class UpdateTimerTask extends TimerTask {

    public final UIDetailActivity activity;

    @Override
    public void run() {
        activity.logger.log(DebugStrings.decodeString("") + activity.describeState());
        activity.handler.sendEmptyMessage(0);
    }

    public UpdateTimerTask(UIDetailActivity activity) {
        this.activity = activity;
    }
}
