/*
 * Cancel handler for the memo dialog that discards the memo, cancels the dialog and then finishes
 * the owning UIRecordMemoActivity, in that order.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIRecordMemoActivity;

public class RecordMemoCancelListener implements android.content.DialogInterface.OnClickListener {

    public final UIRecordMemoActivity owner;

    public void onClick(DialogInterface dialog, int i)
    {
        UIRecordMemoActivity.discardMemo(this.owner);
        dialog.cancel();
        this.owner.finish();
    }

    public RecordMemoCancelListener(UIRecordMemoActivity owner)
    {
        this.owner = owner;
    }
}
