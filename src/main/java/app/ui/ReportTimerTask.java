/*
 * Timer task that logs the CallDetailView state and posts empty message 0 to the view's uiHandler.
 * This hands the follow-up work from the timer thread to the handler's thread.
 */
package app.ui;

import java.util.TimerTask;

public class ReportTimerTask extends TimerTask {
    public final CallDetailView owner;

    public ReportTimerTask(CallDetailView callDetailView) {
        this.owner = callDetailView;
    }

    @Override
    public void run() {
        owner.logger.info(NumberFormatter.decodeText("") + owner.describeState());
        owner.uiHandler.sendEmptyMessage(0);
    }
}
