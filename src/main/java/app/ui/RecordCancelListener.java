package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

/**
 * Listener that cancels the dialog.
 */
public class RecordCancelListener implements DialogInterface.OnClickListener {

    /** Reference to the parent activity. */
    public final UIRecordDetailActivity activity;

    public RecordCancelListener(UIRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
