/*
 * Handler callback that drives the playback progress display on the record detail screen. Each
 * message logs the position and duration. While a media player exists, it either advances progress
 * through invokeUpdateProgress or, once playback is over, cancels the timer and resets the seek
 * bar, play button, time text and decoded flag.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class RecordProgressHandler implements Handler.Callback {

    public final UIRecordDetailActivity activity;

    public RecordProgressHandler(UIRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        activity.logger.log(JsonRecord2.decodeText("") + activity.describeState());

        activity.logger.log(RegistryStore.decodeString("") + UIRecordDetailActivity.getCurrentSeconds(activity) + JsonRecord2.decodeText("") + UIRecordDetailActivity.getDurationSeconds(activity) + RegistryStore.decodeString(""));
        // With no player, a message is only logged, and since the reset below nulls the player,
        // later messages do nothing.
        if (activity.mediaPlayer != null) {
            // Playback finished: reset the player controls
            if ((UIRecordDetailActivity.getCurrentSeconds(activity) >= UIRecordDetailActivity.getDurationSeconds(activity)) || (activity.mediaPlayer.getDuration() - 100 <= activity.mediaPlayer.getCurrentPosition())) {
                activity.logger.log(JsonRecord2.decodeText("") + UIRecordDetailActivity.getCurrentSeconds(activity) + RegistryStore.decodeString("") + UIRecordDetailActivity.getDurationSeconds(activity) + JsonRecord2.decodeText(""));

                activity.progressTimer.cancel();

                UIRecordDetailActivity.getSeekBar(activity).setProgress(0);
                UIRecordDetailActivity.getPlayButton(activity).setImageDrawable(activity.getResources().getDrawable(R.drawable.play_btn_selector));
                UIRecordDetailActivity.getPlayTimeText(activity).setText(RegistryStore.decodeString(""));

                UIRecordDetailActivity.setCurrentSeconds(activity, 0);
                UIRecordDetailActivity.setIsDecoded(activity, false);
                activity.mediaPlayer = null;
            } else {
                UIRecordDetailActivity.invokeUpdateProgress(activity);
            }
        }

        return false;
    }

}
