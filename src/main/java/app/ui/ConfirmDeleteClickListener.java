/*
 * On confirmation, marks the record detail activity as finished, logs the step and then calls its
 * toggle-speaker routine. The finished flag is set before invokeToggleSpeaker runs.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final UIRecordDetailActivity activity;
    public ConfirmDeleteClickListener(UIRecordDetailActivity activity) {
        this.activity = activity;
    }


    public void onClick(DialogInterface dialog, int which) {
        UIRecordDetailActivity.setIsFinished(activity, true);
        activity.logger.log(XorStringDecoder.xorDecode(""));
        UIRecordDetailActivity.invokeToggleSpeaker(activity);
    }
}
