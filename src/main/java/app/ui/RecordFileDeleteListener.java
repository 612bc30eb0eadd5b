package app.ui;

import android.content.DialogInterface;

// "Yes" of CallDetailView's delete dialog: deletes the recording's file and its record.
public class RecordFileDeleteListener implements DialogInterface.OnClickListener {
    public final CallDetailView owner;

    public RecordFileDeleteListener(CallDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CallDetailView.callDeleteRecordFile(this.owner);
    }
}
