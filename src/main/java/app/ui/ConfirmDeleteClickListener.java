package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final UIRecordDetailActivity activity;
    public ConfirmDeleteClickListener(UIRecordDetailActivity paramUIRecordDetailActivity) {
        activity = paramUIRecordDetailActivity;
    }


    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        UIRecordDetailActivity.setIsFinished(activity, true);
        activity.logger.log(XorStringDecoder.xorDecode(""));
        UIRecordDetailActivity.invokeToggleSpeaker(activity);
    }
}
