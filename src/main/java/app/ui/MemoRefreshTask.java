package app.ui;

import com.zenvadex.smartlogplus.UIDetailMemoActivity;

public class MemoRefreshTask implements Runnable {
    public final UIDetailMemoActivity activity;
    private int action;
    public MemoRefreshTask(UIDetailMemoActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        if (activity.service != null && activity.service.getApiModel().isActive()) {
            switch (action) {
                case 3:
                    UIDetailMemoActivity.refreshMemo(activity);
                    break;
                default:
                    break;
            }
        }
    }
}
