/*
 * Speaker button handler on the record detail screen. It logs the activity state and acts only
 * when getRecordTime is 1: it shows the speaker dialog while unfinished and toggles the speaker
 * once finished. Any other value shows a short delete_already toast instead.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIRecordDetailActivity;
import com.zenvadex.smartlogplus.model.ResSmartlogSvr;

public class RecordSpeakerButtonClickListener implements View.OnClickListener {
    public final UIRecordDetailActivity activity;

    public RecordSpeakerButtonClickListener(UIRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logger.info(ResSmartlogSvr.decodeString("") + activity.describeState());

        if (UIRecordDetailActivity.getRecordTime(activity) == 1) {
            if (!UIRecordDetailActivity.getIsFinished(activity)) {
                UIRecordDetailActivity.invokeShowSpeakerDialog(activity);
            } else {
                UIRecordDetailActivity.invokeToggleSpeaker(activity);
            }
        } else {
            Toast.makeText(UIRecordDetailActivity.getContext(activity), activity.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();

        }
    }

}
