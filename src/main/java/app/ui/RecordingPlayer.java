package app.ui;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.Timer;

// Plays one recording for the after-call screens (RecorderManagerSvc.getAudioPlaybackHelper()): the
// encrypted file is decrypted to a temporary copy that MediaPlayer plays; a timer logs the state each second.
public class RecordingPlayer {
    private static Logger logger = Logger.getInstance();
    private final Context context;
    private MediaPlayer player = null;
    private Timer timer = null;
    private File tempFile = null;
    private View progressView = null;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RecordingPlayer(Context context) {
        this.context = context;
    }

    public static Logger getLogger() {
        return logger;
    }

    public boolean isPlaying() {
        return this.player != null && this.player.isPlaying();
    }

    public void play(Activity activity, String path, View progressView, MediaPlayer.OnCompletionListener listener) {
        stop();
        this.tempFile = new File(activity.getCacheDir(), "play_" + new File(path).getName());
        if (FileCipher.decryptToCopy(activity, path, this.tempFile.getAbsolutePath()) == null) {
            logger.error("play: can't decrypt " + path);
            return;
        }
        try {
            this.player = new MediaPlayer();
            this.player.setDataSource(this.tempFile.getAbsolutePath());
            this.player.setOnCompletionListener(listener);
            this.player.prepare();
            this.player.start();
        } catch (Exception e) {
            logger.error("play: " + e.getMessage());
            stopPlayingSound();
            return;
        }
        this.progressView = progressView;
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        this.timer = new Timer();
        this.timer.schedule(new LogTimerTask(this), 0, 1000L);
    }

    public void stop() {
        stopTimer();
        stopPlayingSound();
    }

    public void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
            this.progressView = null;
        }
    }

    public void stopPlayingSound() {
        if (this.player != null) {
            try {
                if (this.player.isPlaying()) {
                    this.player.stop();
                }
            } catch (IllegalStateException e) {
                // not started
            }
            this.player.release();
            this.player = null;
        }
        if (this.tempFile != null) {
            this.tempFile.delete();
            this.tempFile = null;
        }
    }

    public String describeState() {
        if (this.player == null) {
            return "stopped";
        }
        return (isPlaying() ? "playing " : "paused ") + this.player.getCurrentPosition() + "/" + this.player.getDuration();
    }
}
