package app.ui;

import android.widget.SeekBar;

import com.zenvadex.smartlogplus.UIDetailActivity;

// UIDetailActivity's seek bar: a drag pauses the playback and marks a seek; the position let go of is where
// the playback goes on (at once if it was playing, else at the next play).
public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final UIDetailActivity activity;

    public SeekBarChangeListener(UIDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.mediaPlayer == null) {
            return;
        }
        if (this.activity.mediaPlayer.isPlaying()) {
            UIDetailActivity.setPausePosition(this.activity, this.activity.mediaPlayer.getCurrentPosition());
        }
        if (UIDetailActivity.isSeekRequested(this.activity)) {
            UIDetailActivity.setSeekPosition(this.activity, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        UIDetailActivity.setSeekRequested(this.activity, true);
        if (this.activity.mediaPlayer != null && this.activity.mediaPlayer.isPlaying()) {
            UIDetailActivity.setResumeFlag(this.activity, true);
        }
        UIDetailActivity.callPausePlayback(this.activity);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (UIDetailActivity.isSeekRequested(this.activity) && UIDetailActivity.isResumeFlag(this.activity)) {
            UIDetailActivity.callStartPlayback(this.activity);
        }
        UIDetailActivity.setResumeFlag(this.activity, false);
    }
}
