/*
 * TimerTask that, on each tick, logs the owner's state and sends an empty message 0 to the owner's
 * handler, so the follow-up runs on that handler's thread.
 */
package app.ui;

import java.util.TimerTask;

public class LogTimerTask extends TimerTask 
{

    public final RecordingPlayer owner;

    public void run() {
        RecordingPlayer.getLogger().log(new StringBuilder().insert(0, SharedCursor.xorDecode("")).append(owner.describeState()).toString());
        this.owner.handler.sendEmptyMessage(0);
    }
	
	public LogTimerTask(RecordingPlayer owner) {
        this.owner = owner;
    }
}
