/*
 * MediaPlayer completion callback for a CallDetailView that winds down its playback state and UI
 * once the track ends.
 */
package app.ui;

import android.media.MediaPlayer;

import com.zenvadex.smartlogplus.model.ResFileUpload;

public class CallDetailPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final CallDetailView owner;

    public CallDetailPlaybackCompletionListener(CallDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.logger.log(ResFileUpload.decode("") + owner.describeState());

        // Skips stop when the view has no player or the player no longer reports playing.
        if (owner.player != null && owner.player.isPlaying()) {
            owner.player.stop();
        }
        if (owner.progressTimer != null) {
            CallDetailView.resetTimer(owner);
        }
        CallDetailView.setPlayingRecord(owner, false);
        // Uses the bar's own maximum, whatever it is, so the bar shows the end of the track.
        CallDetailView.getSeekBar(owner).setProgress(CallDetailView.getSeekBar(owner).getMax());
    }
}
