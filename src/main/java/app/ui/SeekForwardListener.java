package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

// The "next" button of UIRecordDetailActivity: skips five seconds ahead, at most to the last second.
public class SeekForwardListener implements View.OnClickListener {
    public final UIRecordDetailActivity activity;

    public SeekForwardListener(UIRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.mediaPlayer == null) {
            return;
        }
        this.activity.mediaPlayer.pause();
        int position = this.activity.mediaPlayer.getCurrentPosition() + 5000;
        int last = (UIRecordDetailActivity.getDurationSeconds(this.activity) - 1) * 1000;
        if (position > last) {
            position = Math.max(last, 0);
        }
        this.activity.mediaPlayer.seekTo(position);
        this.activity.mediaPlayer.start();
        UIRecordDetailActivity.invokeUpdateProgress(this.activity);
    }
}
