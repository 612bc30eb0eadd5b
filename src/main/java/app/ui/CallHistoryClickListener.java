package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIDetailCallHistoryActivity;

public class CallHistoryClickListener implements View.OnClickListener {
    public final ContactsCursorAdapter owner;
    public final long callId;

    public CallHistoryClickListener(ContactsCursorAdapter owner, long callId) {
        this.owner = owner;
        this.callId = callId;
    }

    @Override
    public void onClick(View v) {
        owner.log.debug(LogPrefix2.decode(""));
        ((UIDetailCallHistoryActivity) ContactsCursorAdapter.getPayload(owner)).showCallDetail(callId);
    }
}
