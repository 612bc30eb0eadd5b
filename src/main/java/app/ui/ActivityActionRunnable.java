/*
 * Runs one deferred action on a record detail activity, picked by an int code. It does so only
 * when the activity's recorder service is non-null and its API model reports ready; otherwise run
 * does nothing.
 */
package app.ui;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class ActivityActionRunnable implements Runnable {
    public final UIRecordDetailActivity activity;
    private int action;

    public ActivityActionRunnable(UIRecordDetailActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {

        if (activity.recorderService != null
                && activity.recorderService.getApiModel()
                .isServiceReady()) {
            // Code 2 checks upload status and code 4 logs it. Any other code falls through and
            // does nothing.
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
