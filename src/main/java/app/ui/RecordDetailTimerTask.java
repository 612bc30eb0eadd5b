package app.ui;

import java.util.TimerTask;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

// The progress timer of UIRecordDetailActivity: once a second it asks the screen's handler
// (RecordProgressHandler) to move the seek bar.
public class RecordDetailTimerTask extends TimerTask {
    public final UIRecordDetailActivity activity;

    public RecordDetailTimerTask(UIRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.handler.sendEmptyMessage(0);
    }
}
