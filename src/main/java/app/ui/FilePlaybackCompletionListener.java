/*
 * Resets a TimerHolder's playback once the MediaPlayer reaches the end. It stops the player if it
 * is still playing, cancels the progress timer, marks playback inactive, shows the play icon again
 * and forwards the event to the holder's own completion listener.
 */
package app.ui;

import android.media.MediaPlayer;

import com.zenvadex.smartlogplus.R;

public class FilePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TimerHolder playback;

    public FilePlaybackCompletionListener(TimerHolder playback) {
        this.playback = playback;
    }


    public void onCompletion(MediaPlayer mp) {
        TimerHolder.getLogger().log(DebugStrings.prefix("") + playback.describeState());
        // Stopping is skipped when there is no player or it is no longer playing.
        if (TimerHolder.getPlayer(playback) != null && TimerHolder.getPlayer(playback).isPlaying())
            TimerHolder.getPlayer(playback).stop();
        if (playback.progressTimer != null)
            TimerHolder.cancelTimerOf(playback);
        TimerHolder.setActiveFor(playback, false);
        if (playback.playbackIcon != null)
            playback.playbackIcon.setImageDrawable(TimerHolder.getContext(playback).getResources().getDrawable(R.drawable.ui02_callinfo_playback_icon_14_play));
        // The onward listener runs last, after the holder's state has been reset.
        if (TimerHolder.getCompletionListener(playback) != null)
            TimerHolder.getCompletionListener(playback).onCompletion(mp);
    }
}
