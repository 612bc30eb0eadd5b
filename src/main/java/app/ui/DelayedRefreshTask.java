/*
 * Runnable tied to a top-menu activity. When run, it checks whether the activity's recorder
 * service exists and whether that service's API model reports that it is available.
 */
package app.ui;

import com.zenvadex.smartlogplus.UI02TopMenuActivity;

public class DelayedRefreshTask implements Runnable {
    /**
     * Starts at 0 and is overwritten by the constructor with the value the caller passes.
     */
    private int delayMillis = 0;
    public final UI02TopMenuActivity activity;

    public DelayedRefreshTask(UI02TopMenuActivity a, int delayMillis) {
        this.activity = a;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        //レコーダーサービスの使用許可がおりていれば
        if (UI02TopMenuActivity.getRecorderService(activity) != null && UI02TopMenuActivity.getRecorderService(activity).getApiModel().isAvailable()) {
            int i = delayMillis;
        }
    }
}
