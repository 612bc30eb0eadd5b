package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

// The negative button of a UIRecordDetailActivity dialog: closes the dialog.
public class RecordDetailFileDeleteCancelDialogListener implements DialogInterface.OnClickListener {
    public final UIRecordDetailActivity owner;

    public RecordDetailFileDeleteCancelDialogListener(UIRecordDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
