package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;
import com.zenvadex.smartlogplus.model.ResSmartlogSvr;

public class SeekBackListener implements View.OnClickListener {

    public final UIRecordDetailActivity activity;

    @Override
    public void onClick(View view) {
        int seekPosition;
        if (activity.mediaPlayer != null) {
            activity.logger.log(ConfigState.decodeString("") + activity.describeState());
            activity.mediaPlayer.pause();
            // Rewind five seconds, clamped to the start of the recording
            int position = activity.mediaPlayer.getCurrentPosition();
            seekPosition = position - 5000;
            if (seekPosition < 0) {
                seekPosition = 0;
            }
            activity.mediaPlayer.seekTo(seekPosition);
            activity.mediaPlayer.start();
            UIRecordDetailActivity.invokeUpdateProgress(activity);
        } else {
            activity.logger.log(ResSmartlogSvr.decodeString(""));
        }
    }

    public SeekBackListener(UIRecordDetailActivity activity) {
        this.activity = activity;
    }
}
