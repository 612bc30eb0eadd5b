/*
 * Dialog button handler that ignores the button index and calls invokeDeleteRecord. Unlike
 * RecordDetailDialogClickListener, it does not call invokeConfirmDelete.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class RecordDetailDialogListener implements DialogInterface.OnClickListener {
    public final UIRecordDetailActivity activity;

    public RecordDetailDialogListener(UIRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UIRecordDetailActivity.invokeDeleteRecord(activity);
    }
}
