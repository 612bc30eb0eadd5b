/*
 * Dialog button handler that ignores the button index and asks the record detail activity to run
 * its confirm-delete step.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class RecordDetailDialogClickListener implements DialogInterface.OnClickListener {
    public final UIRecordDetailActivity activity;

    public RecordDetailDialogClickListener(UIRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UIRecordDetailActivity.invokeConfirmDelete(activity);
    }
}
