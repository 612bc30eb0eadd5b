package app.ui;

import android.os.Handler;
import android.os.Message;

// CallDetailView's UI-thread handler: each tick of its progress timer (ReportTimerTask) moves the seek bar.
public class StatusMessageHandler implements Handler.Callback {
    public final CallDetailView owner;

    public StatusMessageHandler(CallDetailView owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        CallDetailView.callUpdateSeekProgress(this.owner);
        return false;
    }
}
