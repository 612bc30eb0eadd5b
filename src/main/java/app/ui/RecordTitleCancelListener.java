/*
 * Dialog button listener that cancels the dialog and then finishes the UIRecordTitleActivity it
 * was built with, so one press closes both the dialog and that screen.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIRecordTitleActivity;

public class RecordTitleCancelListener implements DialogInterface.OnClickListener {
    public final UIRecordTitleActivity activity;
    public RecordTitleCancelListener(final UIRecordTitleActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        dialog.cancel();
        this.activity.finish();
    }
}
