package app.ui;

import com.zenvadex.smartlogplus.UIAgreeActivity;

/**
 * Runnable that performs a delayed action.
 * 
 * Captures an action code and checks the client model state before advancing
 * the step flow.
 */
public class DelayedActionRunnable implements Runnable {

    /** Reference to the parent activity. */
    public final UIAgreeActivity activity;

    /** Action code to perform. */
    private int action;

    /**
     * Creates a new DelayedActionRunnable.
     *
     * @param activity Reference to the parent activity, for advancing the step flow
     * @param action Action code to perform next
     */
    public DelayedActionRunnable(final UIAgreeActivity activity, final int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        if (this.activity.client == null || !this.activity.client.getApiModel().isReady()) {
            return;
        }
        switch (this.action) {
        case 9: {
            UIAgreeActivity.advanceFlow(this.activity);
            break;
        }
        default:
            break;
        }
    }

}
