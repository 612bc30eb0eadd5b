/*
 * Drives a TimerHolder's progress from Handler messages. Each message logs the holder's state and
 * compares its elapsed seconds with the value from getPosition, then either cancels the timer or
 * advances the position.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.zenvadex.smartlogplus.model.ResFilePublicKey;

public class PlaybackProgressCallback implements Handler.Callback {
    public final TimerHolder playback;
    public PlaybackProgressCallback(TimerHolder playback) {
        this.playback = playback;
    }

    public boolean handleMessage(Message msg) {
        TimerHolder.getLogger().log(ResFilePublicKey.decode("") + playback.describeState());
        TimerHolder.getLogger().log(StringDecoder.xorDecode("") + TimerHolder.getPositionSeconds(playback) + ResFilePublicKey.decode("") + TimerHolder.getPosition(playback) + StringDecoder.xorDecode(""));
        // At or past the limit the timer is cancelled; below it the position is advanced. For
        // example, 30 against 30 cancels, and 29 against 30 updates.
        if (TimerHolder.getPositionSeconds(playback) >= TimerHolder.getPosition(playback)) {
            TimerHolder.getLogger().log(ResFilePublicKey.decode("") + TimerHolder.getPositionSeconds(playback) + StringDecoder.xorDecode("") + TimerHolder.getPosition(playback) + ResFilePublicKey.decode(""));
            TimerHolder.cancelTimerOf(playback);
        } else {
            TimerHolder.updatePositionOf(playback);
        }
        // Returning false lets the Handler's own handleMessage also run for this message.
        return false;
    }
}
