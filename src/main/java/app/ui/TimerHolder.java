package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.zenvadex.smartlogplus.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

// Plays one recording file and follows its progress once a second
// (PlaybackProgressCallback ticks, FilePlaybackCompletionListener ends it).
public class TimerHolder {
    private static final Logger logger = Logger.getInstance();

    private final Context context;
    private final MediaPlayer.OnCompletionListener completionListener;
    private final Handler handler;
    private MediaPlayer player = null;
    public Timer progressTimer = null;
    public ImageView playbackIcon;
    private boolean active = false;
    private int positionSeconds = 0;
    private int lengthSeconds = 0;

    public TimerHolder(Context context, ImageView playbackIcon, MediaPlayer.OnCompletionListener completionListener) {
        this.context = context;
        this.playbackIcon = playbackIcon;
        this.completionListener = completionListener;
        this.handler = new Handler(Looper.getMainLooper(), new PlaybackProgressCallback(this));
    }

    // Starts playing the file; false when it can't be played.
    public boolean play(String path) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
        } catch (IOException e) {
            logger.log(e.getMessage());
            mp.release();
            return false;
        }
        mp.setOnCompletionListener(new FilePlaybackCompletionListener(this));
        this.player = mp;
        this.positionSeconds = 0;
        this.lengthSeconds = mp.getDuration() / 1000;
        mp.start();
        this.active = true;
        if (this.playbackIcon != null) {
            this.playbackIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ui02_callinfo_playback_icon_15_pause));
        }
        this.progressTimer = new Timer();
        this.progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 1000, 1000);
        return true;
    }

    public void stop() {
        cancelTimer();
        if (this.player != null) {
            if (this.player.isPlaying()) {
                this.player.stop();
            }
            this.player.release();
            this.player = null;
        }
        this.active = false;
        if (this.playbackIcon != null) {
            this.playbackIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ui02_callinfo_playback_icon_14_play));
        }
    }

    public boolean isActive() {
        return this.active;
    }

    public String describeState() {
        return this.active + " " + this.positionSeconds + "/" + this.lengthSeconds;
    }

    private void cancelTimer() {
        if (this.progressTimer != null) {
            this.progressTimer.cancel();
            this.progressTimer = null;
        }
    }

    private void updatePosition() {
        if (this.player != null && this.player.isPlaying()) {
            this.positionSeconds = this.player.getCurrentPosition() / 1000;
        } else {
            this.positionSeconds++;
        }
    }

    public static Logger getLogger() {
        return logger;
    }

    // Seconds played so far.
    public static int getPositionSeconds(TimerHolder holder) {
        return holder.positionSeconds;
    }

    // Length of the recording in seconds: the position where playback ends.
    public static int getPosition(TimerHolder holder) {
        return holder.lengthSeconds;
    }

    public static MediaPlayer getPlayer(TimerHolder holder) {
        return holder.player;
    }

    public static void cancelTimerOf(TimerHolder holder) {
        holder.cancelTimer();
    }

    public static void updatePositionOf(TimerHolder holder) {
        holder.updatePosition();
    }

    public static void setActiveFor(TimerHolder holder, boolean active) {
        holder.active = active;
    }

    public static Context getContext(TimerHolder holder) {
        return holder.context;
    }

    public static MediaPlayer.OnCompletionListener getCompletionListener(TimerHolder holder) {
        return holder.completionListener;
    }
}
