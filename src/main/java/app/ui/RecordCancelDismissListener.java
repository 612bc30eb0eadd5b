/*
 * Dialog button listener for RecordScreen that only dismisses the dialog, logging the message of
 * any exception the dismiss throws instead of letting it propagate.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.NoticeURLCheck;

public class RecordCancelDismissListener implements DialogInterface.OnClickListener {
    /**
     * 被持有的实例引用
     */
    public final RecordScreen owner;

    public RecordCancelDismissListener(RecordScreen recordScreen) {
        this.owner = recordScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            owner.log.log(NoticeURLCheck.decode("") + e.getMessage());
        }
    }
}
