package app.ui;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class ActivityActionRunnable implements Runnable {
    public final UIRecordDetailActivity activity;
    private int action;

    public ActivityActionRunnable(UIRecordDetailActivity uIRecordDetailActivity, int action) {
        this.activity = uIRecordDetailActivity;
        this.action = action;
    }

    @Override
    public void run() {

        if (activity.recorderService != null
                && activity.recorderService.getApiModel()
                .isServiceReady()) {
            switch (action) {
                case 2:
                    activity.checkUploadStatus();
                    return;
                case 4:
                    activity.logUploadStatus();
                    return;
                default:
            }
        }

    }
}
