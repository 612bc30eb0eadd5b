package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIDetailActivity;

// The "next" button of UIDetailActivity: skips five seconds ahead, at most to the last second.
public class NextClickListener implements View.OnClickListener {
    public final UIDetailActivity owner;

    public NextClickListener(UIDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.mediaPlayer == null) {
            return;
        }
        this.owner.mediaPlayer.pause();
        int position = this.owner.mediaPlayer.getCurrentPosition() + 5000;
        int last = (UIDetailActivity.getDurationSeconds(this.owner) - 1) * 1000;
        if (position > last) {
            position = Math.max(last, 0);
        }
        UIDetailActivity.setCurrentSecond(this.owner, position / 1000);
        this.owner.mediaPlayer.seekTo(position);
        this.owner.mediaPlayer.start();
    }
}
