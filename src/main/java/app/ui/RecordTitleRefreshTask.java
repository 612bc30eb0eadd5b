/*
 * Deferred action for the record title screen. When run, it checks that the recorder service
 * exists and its API is available, then updates the history if the action code is 4.
 */
package app.ui;

import com.zenvadex.smartlogplus.UIRecordTitleActivity;

public class RecordTitleRefreshTask implements Runnable {
    private int action;
    public final UIRecordTitleActivity activity;

    public RecordTitleRefreshTask(UIRecordTitleActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        // レコーダーサービスの使用許可がおりていれば
        if (activity.recorderService != null && activity.recorderService.getApiModel().isAvailable()) {
            // Other action codes are accepted but run nothing.
            switch (action) {
                case 4:
                    UIRecordTitleActivity.updateHistory(activity);
                    break;
                default:
                    break;
            }
        }

    }
}
