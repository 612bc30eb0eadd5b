package app.ui;

import java.util.TimerTask;

// Each second of a meeting recording: RecordScreen's handler shows the elapsed time.
public class TickTask extends TimerTask {
    public final RecordScreen owner;

    public TickTask(RecordScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.lastTick = System.currentTimeMillis();
        this.owner.handler.sendEmptyMessage(0);
    }
}
