/*
 * TimerTask that sends empty message 0 to the recording activity's handler on each tick, so the
 * update runs on the handler's thread rather than the timer thread.
 */
package app.ui;

import com.zenvadex.smartlogplus.UIRecordActivity;

import java.util.TimerTask;

public class RecordTimerTask extends TimerTask
{
    public final UIRecordActivity owner;

    public void run() {
        this.owner.handler.sendEmptyMessage(0);
    }

    public RecordTimerTask(UIRecordActivity owner) {
        this.owner = owner;
    }
}
