package app.ui;

// An event RecordScreen receives from its navigator, run on the UI thread: 1200 (the recorder service
// is bound) shows a recording that is already running.
public class DelayedAction implements Runnable {
    public final RecordScreen owner;
    private final int eventId;

    public DelayedAction(RecordScreen owner, int eventId) {
        this.owner = owner;
        this.eventId = eventId;
    }

    @Override
    public void run() {
        if (this.eventId == 1200) {
            this.owner.refreshRecorderState();
        } else {
            this.owner.log.debug("RecordScreen event " + this.eventId);
        }
    }
}
