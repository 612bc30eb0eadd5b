/*
 * Completion handler for UIDetailActivity playback that logs the state, stops a still-playing
 * player, resets the timer-driven playback UI, clears the started flag and pins the seek bar at
 * its end.
 */
package app.ui;

import android.media.MediaPlayer;

import com.zenvadex.smartlogplus.UIDetailActivity;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener 
{

	public final UIDetailActivity owner;

	
	public void onCompletion(MediaPlayer mediaPlayer) {
		this.owner.logger.log(new StringBuilder().insert(0, XorStringDecoder3.decode("")).append(this.owner.describeState()).toString());
        // Stop is called only when a player exists and still reports playing.
        if(this.owner.mediaPlayer != null && this.owner.mediaPlayer.isPlaying())
            this.owner.mediaPlayer.stop();
        // The playback UI is reset only when a progress timer exists.
        if(this.owner.progressTimer != null)
            UIDetailActivity.resetPlaybackUi(this.owner);
        UIDetailActivity.setPlaybackStarted(this.owner,false);
        // Setting progress to max leaves the bar full at completion, whatever the last update
        // showed.
        UIDetailActivity.getSeekBar(this.owner).setProgress(UIDetailActivity.getSeekBar(this.owner).getMax());
	}

	public PlaybackCompletionListener(UIDetailActivity owner) {
		this.owner = owner;
	}
}
