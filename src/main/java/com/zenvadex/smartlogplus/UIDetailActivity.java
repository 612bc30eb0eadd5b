/*
 * Shows one stored call recording, chosen by an id taken from the launching Intent's extras: it
 * reads the record's row through DatabaseHelper, fills the detail views, and plays the audio after
 * an optional password check. On the playback path, togglePlayback leads to checkPasswordForPlay
 * and then to playRecord. playRecord decrypts the file with FileCipher, and prepareMediaPlayer
 * writes the bytes to a cache temp file and plays them through an open FileInputStream. A
 * one-second java.util.Timer running UpdateTimerTask drives the progress display. Listener classes
 * in app.ui receive this activity and reach its private state through the static bridge methods.
 * That state includes mediaPlayer, progressTimer, recordCursor and the seek, pause and speaker
 * fields. Upload and save requests go through the bound RecorderManagerSvc's API model only while
 * recorderService is non-null, and the lifecycle methods release the player, timer, stream, cursor
 * and database.
 */
package com.zenvadex.smartlogplus;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;
import com.zenvadex.smartlogplus.config.Password;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

import app.ui.DetailDeleteClickListener;
import app.ui.CancelDialogListener;
import app.ui.DeleteClickListener;
import app.ui.RemoveClickListener;
import app.ui.DetailFileDeleteCancelDialogListener;
import app.ui.DetailConfirmListener;
import app.ui.FileCipher;
import app.ui.DatabaseHelper;
import app.ui.ContactQuery;
import app.ui.RecordEntry;
import app.ui.SpeakerModeCancelDialogListener;
import app.ui.DetailDialogListener;
import app.ui.UpdateTimerTask;
import app.ui.CallRecordLoader;
import app.ui.CountdownHandler;
import app.ui.PurchaseClickListener;
import app.ui.DetailActionRunnable;
import app.ui.PlaybackCompletionListener;
import app.ui.SeekBarChangeListener;
import app.ui.NextClickListener;
import app.ui.Logger;
import app.ui.PasswordDialog;
import app.ui.DetailFavoriteClickListener;
import app.ui.DetailDeleteListener;
import app.ui.DetailDeleteCancelClickListener;
import app.ui.DetailClickListener;
import app.ui.Button8ClickListener;
import app.ui.DetailSpeakerClickListener;
import app.ui.StringXorDecoder2;
import app.ui.DetailPlayClickListener;
import app.ui.DetailShareClickListener;
import app.ui.EventHandler;
import app.ui.SeekBackClickListener;
import app.ui.OpenUriDialogListener;
import app.ui.TimeFormatUtil;
import app.ui.NumberFormatter;
import app.ui.NetworkRequest;
import app.ui.ServerRequestManager;

/**
 * Activity for the recording detail screen; it also implements EventHandler, so callbacks arriving
 * through eventhandler are redirected onto the UI thread.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class UIDetailActivity extends Activity implements EventHandler {

    private ImageView uploadIcon;
    private TextView nameView;
    private TextView phoneView;
    private TextView dateView;
    private TextView playTimeView;
    private TextView duringTimeView;
    private TextView fileSizeView;
    private TextView button1;
    private TextView button2;
    private TextView button3;
    private TextView button4;
    private TextView button5;
    private TextView button6;
    private TextView button7;
    private TextView button8;
    private TextView playCountView;
    private ImageView playButton;
    private SeekBar seekBar;
    private Context context;

    private ProgressDialog progressDialog;
    /**
     * Null whenever no recording is loaded. prepareMediaPlayer creates it, and onPause, onDestroy
     * and deleteRecordFile stop, release and null it, so every other use first checks for null.
     */
    public MediaPlayer mediaPlayer;
    private TextView callTypeView;
    private TextView deleteStateView;
    private ImageView memoIcon;
    private ImageView favoriteIcon;
    private ImageView profileImage;
    private ImageView prevButton;
    private ImageView nextButton;
    private ImageView speakerIcon;
    /**
     * Looks up contact photos for bindRecord; onCreate builds it and refreshes its cache before
     * the first bind.
     */
    public ContactQuery bitmapLoader = null;
    /**
     * Source of the record row and target of the play, save and delete updates; it is closed and
     * nulled in onDestroy after the cursor.
     */
    public DatabaseHelper recordManager = null;
    /**
     * Record id as text from the Intent extras. Every use parses it with Integer.parseInt or
     * Long.parseLong, so it must be numeric or those calls throw NumberFormatException.
     */
    private String recordId;
    public String extraText;
    public Logger logger = Logger.getInstance();
    /**
     * Play counter shown in playCountView; bindRecord reloads it from the cursor and playRecord
     * adds one locally after each fresh start.
     */
    private int playCount = 0;
    private ValueAnimator animator;

    /**
     * Owner object passed to each PasswordDialog; it is set to this activity in onCreate.
     */
    private Object dialogOwner;
    /**
     * Bound service reference; it stays null until something assigns it, and upload,
     * sendRecordToServer and the status methods skip their service work while it is null.
     */
    public RecorderManagerSvc recorderService = null;
    private NetworkRequest dataHolder;
    /**
     * Connection handed to bindService in onCreate and to unbindService in onDestroy; it is built
     * with this activity so that it can reach the activity's fields.
     */
    public ServiceConnection serviceConnection = new RecorderServiceConnection(this);
    /**
     * True only when bindService returned without throwing, so onDestroy unbinds only a connection
     * that was actually bound.
     */
    private boolean serviceBound = false;
    /**
     * A cancelled java.util.Timer cannot schedule again, so startProgressTimer cancels this one
     * and replaces it, and the pause and reset paths cancel it and null it.
     */
    public Timer progressTimer = new Timer();
    /**
     * Last whole second reported by updateProgress; playRecord sets it to -1 so that a fresh start
     * has no reported second yet, and startPlayback sets it to the seek target.
     */
    private int currentSecond = -1;

    /**
     * Handler on the thread that creates the activity, with messages processed by a
     * CountdownHandler that receives this activity.
     */
    public final Handler handler =
            new Handler(new CountdownHandler(this));

    /**
     * Cursor over the single row of the current record; loadRecordCursor replaces it and onDestroy
     * closes it. Most readers use it without a null check.
     */
    private Cursor recordCursor = null;
    /**
     * Recording length in seconds, parsed from the cursor in playRecord; it is the seek bar
     * maximum and the upper bound that startPlayback accepts for pausePosition.
     */
    private int durationSeconds = 0;
    /**
     * Becomes true when playRecord starts a file; togglePlayback uses it to choose between
     * first-time loading and a pause or resume.
     */
    private boolean playbackStarted = false;
    private boolean resumeFlag = false;

    /**
     * Speaker routing state; the speaker icon and the AudioManager calls in toggleSpeaker,
     * startPlayback, prepareMediaPlayer and resetPlaybackUi follow it.
     */
    private boolean speakerOn = false;
    private boolean seekPending = false;
    /**
     * Set from outside through setSeekRequested; startPlayback uses seekPosition once while this
     * is true and then clears it.
     */
    private boolean seekRequested = false;
    /**
     * Seek target in seconds, unlike pausePosition; startPlayback multiplies it by 1000 before
     * calling seekTo.
     */
    private int seekPosition = 0;

    /**
     * Playback position in milliseconds, saved by pausePlayback and onPause and reused by
     * startPlayback when no seek is requested.
     */
    private int pausePosition = 0;
    /**
     * Becomes true after the cursor or the service reports a finished upload; once true, upload
     * only shows the already-uploaded toast.
     */
    private boolean uploaded = false;
    private boolean saved = false;
    /**
     * Row type read from the cursor; the value 1 hides deleteStateView in bindRecord and any other
     * value shows it.
     */
    private int recordType = 1;
    /**
     * Builds a one-line state snapshot for the log. While the player is playing it adds the
     * position and duration; with a paused or stopped player it leaves those out; with no player
     * it returns a single string from StringXorDecoder2.
     */
    public String describeState() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // The player's position and duration are queried only in this playing branch; the
                // rest of the snapshot lists the same flags and timer as the branch below.
                return new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                        .append(mediaPlayer).append(StringXorDecoder2.xorDecode(""))
                        .append(mediaPlayer.isPlaying()).append(NoticeURLCheck.decode(""))
                        .append(mediaPlayer.getCurrentPosition()).append(StringXorDecoder2.xorDecode(""))
                        .append(mediaPlayer.getDuration()).append(NoticeURLCheck.decode(""))
                        .append(recordType).append(StringXorDecoder2.xorDecode(""))
                        .append(progressDialog).append(NoticeURLCheck.decode(""))
                        .append(seekRequested).append(StringXorDecoder2.xorDecode(""))
                        .append(seekPosition).append(NoticeURLCheck.decode(""))
                        .append(resumeFlag).append(StringXorDecoder2.xorDecode(""))
                        .append(playbackStarted).append(NoticeURLCheck.decode(""))
                        .append(speakerOn).append(StringXorDecoder2.xorDecode(""))
                        .append(seekPending).append(NoticeURLCheck.decode(""))
                        .append(currentSecond).append(StringXorDecoder2.xorDecode(""))
                        .append(durationSeconds).append(NoticeURLCheck.decode(""))
                        .append(progressTimer).append(StringXorDecoder2.xorDecode(""))
                        .toString();
            }
            return new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                    .append(mediaPlayer).append(StringXorDecoder2.xorDecode(""))
                    .append(mediaPlayer.isPlaying()).append(NoticeURLCheck.decode(""))
                    .append(recordType).append(StringXorDecoder2.xorDecode(""))
                    .append(progressDialog).append(NoticeURLCheck.decode(""))
                    .append(seekRequested).append(StringXorDecoder2.xorDecode(""))
                    .append(seekPosition).append(NoticeURLCheck.decode(""))
                    .append(resumeFlag).append(StringXorDecoder2.xorDecode(""))
                    .append(playbackStarted).append(NoticeURLCheck.decode(""))
                    .append(speakerOn).append(StringXorDecoder2.xorDecode(""))
                    .append(seekPending).append(NoticeURLCheck.decode(""))
                    .append(currentSecond).append(StringXorDecoder2.xorDecode(""))
                    .append(durationSeconds).append(NoticeURLCheck.decode(""))
                    .append(progressTimer).append(StringXorDecoder2.xorDecode(""))
                    .toString();
        } else {
            return StringXorDecoder2.xorDecode("");
        }
    }

    /**
     * Static bridges from here to the end of the group let app.ui listener classes call this
     * activity's private methods and read or write its private fields. Each setter returns the
     * value it stored, so a caller can assign and use the value in one expression.
     */
    public static void togglePlayback(UIDetailActivity activity) {
        activity.togglePlayback();
    }

    public static int getPausePosition(UIDetailActivity activity) {
        return activity.pausePosition;
    }

    /**
     * The setter stores the second exactly as given; the next updateProgress tick overwrites it
     * with the player's real position.
     */
    public static int setCurrentSecond(UIDetailActivity activity, int value) {
        activity.currentSecond = value;
        return value;
    }

    public static void openMemo(UIDetailActivity activity) {
        activity.openMemo();
    }

    public static boolean getSeekPending(UIDetailActivity activity) {
        return activity.seekPending;
    }

    /**
     * Arms or disarms a one-time seek; startPlayback acts on it only while it is true, and reads
     * seekPosition in seconds.
     */
    public static boolean setSeekRequested(UIDetailActivity activity, boolean value) {
        activity.seekRequested = value;
        return value;
    }

    public static void callCheckPasswordForDelete(UIDetailActivity activity) {
        activity.checkPasswordForDelete();
    }

    public static void confirmCall(UIDetailActivity activity) {
        activity.confirmCall();
    }

    public static void resetPlaybackUi(UIDetailActivity activity) {
        activity.resetPlaybackUi();
    }

    public static int getCurrentSecond(UIDetailActivity activity) {
        return activity.currentSecond;
    }

    /**
     * The value is in milliseconds; startPlayback ignores it when it exceeds durationSeconds times
     * 1000 and starts from zero instead.
     */
    public static int setPausePosition(UIDetailActivity activity, int value) {
        activity.pausePosition = value;
        return value;
    }

    public static void callPausePlayback(UIDetailActivity activity) {
        activity.pausePlayback();
    }

    public static boolean isSeekRequested(UIDetailActivity activity) {
        return activity.seekRequested;
    }

    public static boolean setResumeFlag(UIDetailActivity activity, boolean value) {
        activity.resumeFlag = value;
        return value;
    }

    public static int getDurationSeconds(UIDetailActivity activity) {
        return activity.durationSeconds;
    }

    /**
     * Takes seconds, not milliseconds; startPlayback converts the value, for example 30 becomes
     * seekTo(30000).
     */
    public static int setSeekPosition(UIDetailActivity activity, int value) {
        activity.seekPosition = value;
        return value;
    }

    public static Context getContext(UIDetailActivity activity) {
        return activity.context;
    }

    public static SeekBar getSeekBar(UIDetailActivity activity) {
        return activity.seekBar;
    }

    public static void toggleSaved(UIDetailActivity activity) {
        activity.toggleSaved();
    }

    public static boolean isResumeFlag(UIDetailActivity activity) {
        return activity.resumeFlag;
    }

    /**
     * The activity stores this flag but does not read it itself, apart from including it in
     * describeState.
     */
    public static boolean setSeekPending(UIDetailActivity activity, boolean value) {
        activity.seekPending = value;
        return value;
    }

    public static void callAddContact(UIDetailActivity activity) {
        activity.addContact();
    }

    /**
     * Resume path for a player that already exists; it seeks to the computed position and starts
     * the progress timer.
     */
    public static void callStartPlayback(UIDetailActivity activity) {
        activity.startPlayback();
    }

    public static void openCallHistory(UIDetailActivity activity) {
        activity.openCallHistory();
    }

    public static void toggleSpeaker(UIDetailActivity activity) {
        activity.toggleSpeaker();
    }

    public static int getRecordType(UIDetailActivity activity) {
        return activity.recordType;
    }

    /**
     * Entry point for the once-per-second progress tick; updateProgress changes views, so the call
     * must reach it on the UI thread.
     */
    public static void callUpdateProgress(UIDetailActivity activity) {
        activity.updateProgress();
    }

    public static boolean setPlaybackStarted(UIDetailActivity activity, boolean value) {
        activity.playbackStarted = value;
        return value;
    }

    public static void confirmSpeakerMode(UIDetailActivity activity) {
        activity.confirmSpeakerMode();
    }

    public static void upload(UIDetailActivity activity) {
        activity.upload();
    }

    /**
     * Stops playback, deletes the recording file, updates the database and finishes the activity;
     * the caller gets no confirmation step here.
     */
    public static void deleteRecordFile(UIDetailActivity activity) {
        activity.deleteRecordFile();
    }

    public static void confirmDeleteFile(UIDetailActivity activity) {
        activity.confirmDeleteFile();
    }

    /**
     * Binds the recorder service, wires every view and click listener, and then loads and shows
     * the record. Views must exist before reloadRecord, because bindRecord writes into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, RecorderManagerSvc.class);
        // Start time for the elapsed-milliseconds timing logged at the end of onCreate.
        long t0 = SystemClock.elapsedRealtime();
        context = this;
        dialogOwner = UIDetailActivity.this;

        // On a fresh instance the field is still null here, so the bind is attempted each time the
        // activity is created.
        if (recorderService == null) {
            try {
                // BIND_AUTO_CREATE starts the service if it is not running; a SecurityException is
                // logged and leaves serviceBound false, so onDestroy does not unbind.
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                serviceBound = true;
            } catch (SecurityException e) {
                logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                        .append(e.getMessage()).toString());
            }
        }

        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(com.zenvadex.smartlogplus.R.layout.activity_detail);
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(t0).append(NoticeURLCheck.decode(""))
                .toString());

        speakerIcon = (ImageView) findViewById(com.zenvadex.smartlogplus.R.id.speaker);
        // The speaker icon's click goes to a listener given this activity; the toggleSpeaker
        // method changes this same icon's drawable.
        speakerIcon.setOnClickListener(new DetailDeleteClickListener(this));
        deleteStateView = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.delete_state);
        profileImage = (ImageView) findViewById(com.zenvadex.smartlogplus.R.id.profile);
        memoIcon = (ImageView) findViewById(com.zenvadex.smartlogplus.R.id.memo);
        favoriteIcon = (ImageView) findViewById(com.zenvadex.smartlogplus.R.id.favorite);
        uploadIcon = (ImageView) findViewById(com.zenvadex.smartlogplus.R.id.upload);
        callTypeView = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.callType);
        nameView = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.name);
        phoneView = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.phone);
        dateView = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.date);
        playTimeView = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.playTime);
        duringTimeView = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.duringTime);
        fileSizeView = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.filesize);

        // Each of the eight text buttons gets its own listener object holding this activity; those
        // listeners use the static bridges above.
        button1 = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.btn1);
        button1.setOnClickListener(new DetailShareClickListener(this));

        button2 = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.btn2);
        button2.setOnClickListener(new DeleteClickListener(this));

        button3 = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.btn3);
        button3.setOnClickListener(new RemoveClickListener(this));

        button4 = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.btn4);
        button4.setOnClickListener(new DetailFavoriteClickListener(this));

        button5 = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.btn5);
        button5.setOnClickListener(new PurchaseClickListener(this));

        button6 = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.btn6);
        button6.setOnClickListener(new DetailClickListener(this));

        button7 = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.btn7);
        button7.setOnClickListener(new DetailSpeakerClickListener(this));

        button8 = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.btn8);
        button8.setOnClickListener(new Button8ClickListener(this));

        playButton = (ImageView) findViewById(com.zenvadex.smartlogplus.R.id.play);
        playButton.setOnClickListener(new DetailPlayClickListener(this));
        prevButton = (ImageView) findViewById(com.zenvadex.smartlogplus.R.id.prev);
        prevButton.setOnClickListener(new SeekBackClickListener(this));
        nextButton = (ImageView) findViewById(com.zenvadex.smartlogplus.R.id.next);
        nextButton.setOnClickListener(new NextClickListener(this));
        // The seek bar's range is set in seconds by playRecord; its change listener records seek
        // requests through the static setters.
        seekBar = (SeekBar) findViewById(com.zenvadex.smartlogplus.R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        playCountView = (TextView) findViewById(com.zenvadex.smartlogplus.R.id.playCount);
        // The Intent must carry extras, because getExtras() returning null would throw here before
        // any record loads.
        recordId = getIntent().getExtras().getString(StringXorDecoder2.xorDecode(""));

        // The photo cache is refreshed before reloadRecord, so bindRecord's findPhotoById sees the
        // current contacts.
        bitmapLoader = new ContactQuery(context.getContentResolver());
        bitmapLoader.refreshCache();
        // recordManager must exist before reloadRecord, because loadRecordCursor queries it.
        recordManager = new DatabaseHelper(context);
        reloadRecord();
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(SystemClock.elapsedRealtime() - t0).append(StringXorDecoder2.xorDecode(""))
                .toString());
    }

    /**
     * Open stream whose descriptor backs the player's data source; it has to stay open while the
     * player reads it, and onDestroy closes it after releasing the player.
     */
    public FileInputStream tempStream;

    /**
     * Leaving the screen stops playback completely: the UI is reset, the timer is cancelled, audio
     * routing returns to normal and the player is released. The next play tap finds
     * playbackStarted true with no player, so it goes through checkPasswordForPlay again;
     * passwordChecked is already set, so no dialog appears.
     */
    @Override
    public void onPause() {
        super.onPause();
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());
        resetPlaybackUi();

        // The system service is looked up by a name string and cast to AudioManager; each
        // audio-routing method in the file repeats this lookup.
        AudioManager audioManager = (AudioManager) getSystemService(NoticeURLCheck.decode(""));
        // Speakerphone is turned off and the mode is set back to MODE_NORMAL, so call-style
        // routing does not persist after the screen is left.
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        logger.log(StringXorDecoder2.xorDecode(""));

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // The position is saved only while playing; a paused player already saved its
                // position in pausePlayback.
                pausePosition = mediaPlayer.getCurrentPosition();
                logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                        .append(pausePosition).append(StringXorDecoder2.xorDecode(""))
                        .toString());
            }
            mediaPlayer.stop();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mediaPlayer.release();
            // Nulling the field makes the later null checks in togglePlayback and the other
            // methods treat the recording as unloaded.
            mediaPlayer = null;
        }
    }

    /**
     * Only logs the state; reloading happens in onRestart, and playback is not resumed
     * automatically.
     */
    @Override
    public void onResume() {
        super.onResume();
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());
    }

    /**
     * Flips speakerOn and applies it at once: the red icon with MODE_IN_CALL and speakerphone on,
     * or the plain icon with speakerphone off and MODE_NORMAL.
     */
    private void toggleSpeaker() {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());

        if (!speakerOn) {
            speakerOn = true;
        } else {
            speakerOn = false;
        }

        if (speakerOn) {
            speakerIcon.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.speaker_red));
            AudioManager audioManager = (AudioManager) getSystemService(NoticeURLCheck.decode(""));
            // The mode is set to MODE_NORMAL before MODE_IN_CALL, so the in-call mode is set again
            // from a known state on each toggle.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(true);
            logger.log(StringXorDecoder2.xorDecode(""));
        } else {
            speakerIcon.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.speaker));
            AudioManager audioManager = (AudioManager) getSystemService(NoticeURLCheck.decode(""));
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            logger.log(StringXorDecoder2.xorDecode(""));
            // The player exists only after playRecord, so the stream type is changed only when one
            // has been created.
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
        }
    }

    /**
     * Playback is gated once per activity instance. Until playRecord sets passwordChecked, a play
     * password stored under Password.TYPE_PLAYING makes this method show PasswordDialog with code
     * 1 and return without playing. When no password is set, or it was already passed, it plays
     * directly.
     */
    private void checkPasswordForPlay() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());
        if (!passwordChecked) {
            boolean isPasswordSet = Password.isPasswordSetFor(context, Password.TYPE_PLAYING);
            if (isPasswordSet) {
                logger.log(StringXorDecoder2.xorDecode(""));
                new PasswordDialog(dialogOwner, context, 1).show();
            } else {
                playRecord();
            }
        } else {
            playRecord();
        }
    }

    /**
     * Dialog is not cancelable, so the user has to choose one of the two buttons; each button's
     * listener receives this activity.
     */
    private void confirmSpeakerMode() {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(com.zenvadex.smartlogplus.R.string.speaker_title))
                .setCancelable(false)
                .setPositiveButton(context.getResources().getString(com.zenvadex.smartlogplus.R.string.positive),
                        new DetailConfirmListener(this))
                .setNegativeButton(context.getResources().getString(com.zenvadex.smartlogplus.R.string.negative),
                        new SpeakerModeCancelDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Decides what a play-button tap does. With playbackStarted false, or with no player (for
     * example after onPause), it loads through checkPasswordForPlay. A playing player is paused,
     * and a paused one is resumed through startPlayback.
     */
    private void togglePlayback() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());

        try {

            if (!playbackStarted) {
                checkPasswordForPlay();
            } else {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                } else {
                    checkPasswordForPlay();
                }
            }
        } catch (Exception e) {
            logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                    .append(e.getMessage()).toString());
            Toast.makeText(
                    context,
                    new StringBuilder().insert(0, e.getLocalizedMessage())
                            .append(NoticeURLCheck.decode(""))
                            .append(getResources().getString(com.zenvadex.smartlogplus.R.string.valid_bluetooth))
                            .toString(),
                    0).show();
        }
    }

    /**
     * Delete uses its own password type, TYPE_DELETING, independent of passwordChecked, so the
     * password is asked each time a delete starts; code 3 marks the dialog's purpose.
     */
    private void checkPasswordForDelete() {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());
        boolean isPasswordSet = Password.isPasswordSetFor(context, Password.TYPE_DELETING);
        if (isPasswordSet) {
            logger.log(NoticeURLCheck.decode(""));
            new PasswordDialog(dialogOwner, context, 3).show();
        } else {
            confirmDelete();
        }
    }

    /**
     * Reads a column from the current row and compares it with the string NoticeURLCheck.decode
     * returns. When the two differ, the user confirms through a non-cancelable dialog; when they
     * match, the file is deleted at once without a prompt.
     */
    private void confirmDeleteFile() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());
        String recordFilePath = recordCursor.getString(recordCursor
                .getColumnIndex(StringXorDecoder2.xorDecode("")));
        boolean hasRecordFile = !NoticeURLCheck.decode("").equals(recordFilePath);

        if (hasRecordFile == true) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(getResources().getString(com.zenvadex.smartlogplus.R.string.delete_save_file_title))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(com.zenvadex.smartlogplus.R.string.detail_delete_yes),
                            new DetailDialogListener(this))
                    .setNegativeButton(getResources().getString(com.zenvadex.smartlogplus.R.string.detail_delete_no),
                            new DetailFileDeleteCancelDialogListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            deleteRecordFile();
        }
    }

    /**
     * Public so that code holding the activity can open the delete confirmation; the yes and no
     * listeners both receive this activity.
     */
    public void confirmDelete() {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getResources().getString(com.zenvadex.smartlogplus.R.string.detail_delete_message))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(com.zenvadex.smartlogplus.R.string.detail_delete_yes),
                        new DetailDeleteListener(this))
                .setNegativeButton(getResources().getString(com.zenvadex.smartlogplus.R.string.detail_delete_no),
                        new DetailDeleteCancelClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Loads and starts the recording from scratch. When the file path from the cursor exists, it
     * decrypts the whole file into memory, hands the bytes to prepareMediaPlayer (which also
     * starts playback), starts the progress timer, reports the play to the database, bumps the
     * counter and sizes the seek bar. A missing file only shows a long toast.
     */
    public void playRecord() {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());
        // Set before the file check, so even a missing-file attempt counts as having passed the
        // password for later taps.
        passwordChecked = true;

        String filePath = recordCursor.getString(recordCursor.getColumnIndex(NoticeURLCheck.decode("")));
        File audioFile = new File(filePath);

        if (audioFile != null && audioFile.exists()) {
            // Keeps the screen on while audio plays; pausePlayback and onDestroy clear the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            playbackStarted = true;
            // Resets the last reported second so that the first timer tick of the new playback
            // starts from an unset value.
            currentSecond = -1;
            // The spinner is shown and dismissed around a decryption that runs synchronously on
            // this thread, so the two calls always pair up.
            showDecodingDialog();
            byte[] audioData = FileCipher.decryptToBytes(context, filePath);
            dismissDecodingDialog();
            // The temp-file prefix and suffix strings come from the two decoders;
            // prepareMediaPlayer also prepares and starts the player.
            prepareMediaPlayer(audioData, StringXorDecoder2.xorDecode(""), NoticeURLCheck.decode(""), context);
            playButton.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.pause_btn_selector));
            startProgressTimer();
            // The numeric record id is passed to the database helper after playback starts;
            // parseInt throws if recordId is not numeric.
            recordManager.executeCode(Integer.parseInt(recordId));
            // The counter is increased locally and shown at once; bindRecord later replaces it
            // with the stored value when the record is reloaded.
            playCount += 1;
            playCountView.setText(
                    new StringBuilder().insert(0, context.getResources().getString(com.zenvadex.smartlogplus.R.string.play_count))
                            .append(StringXorDecoder2.xorDecode(""))
                            .append(String.valueOf(playCount))
                            .append(NoticeURLCheck.decode(""))
                            .toString()
            );

            // The duration is stored as text and parsed here, and the seek bar uses seconds to
            // match updateProgress. For a 95-second call the maximum is 95, and at 42,300 ms the
            // progress is 42.
            durationSeconds = Integer.parseInt(
                    recordCursor.getString(recordCursor.getColumnIndex(StringXorDecoder2.xorDecode(""))));
            seekBar.setMax(durationSeconds);
        } else {
            // A toast duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(
                    context,
                    getResources().getString(com.zenvadex.smartlogplus.R.string.valid_file_delete),
                    1).show();
        }
    }

    /**
     * Resumes an existing player from one of three positions. A pending seek goes first:
     * seekPosition 30 gives 30,000 ms and sets currentSecond to 30. A playing player keeps its
     * current position. Otherwise pausePosition is used if it fits the recording, so with
     * durationSeconds 60 a value of 61,500 ms falls back to 0.
     */
    private void startPlayback() {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());
        int seekTargetMillis;

        if (seekRequested) {
            seekTargetMillis = seekPosition * 1000;
            currentSecond = seekPosition;
            seekRequested = false;
        } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            seekTargetMillis = mediaPlayer.getCurrentPosition();
        } else {
            // The bound compares milliseconds with the duration converted to milliseconds, so a
            // saved position past the end restarts from zero.
            seekTargetMillis = pausePosition <= durationSeconds * 1000 ? pausePosition : 0;
            logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                    .append(seekPosition).append(StringXorDecoder2.xorDecode(""))
                    .append(seekTargetMillis).append(NoticeURLCheck.decode(""))
                    .append(currentSecond).append(StringXorDecoder2.xorDecode(""))
                    .append(durationSeconds).append(NoticeURLCheck.decode(""))
                    .append(pausePosition).append(StringXorDecoder2.xorDecode(""))
                    .toString());
        }

        // Speaker routing is applied again before resuming, because onPause or toggleSpeaker may
        // have reset the AudioManager since the player was prepared.
        try {
            if (speakerOn) {
                speakerIcon.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.speaker_red));
                AudioManager audioManager = (AudioManager) getSystemService(NoticeURLCheck.decode(""));
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                logger.log(StringXorDecoder2.xorDecode(""));
                if (mediaPlayer != null) {
                }
            } else {
                speakerIcon.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.speaker));
                AudioManager audioManager = (AudioManager) getSystemService(NoticeURLCheck.decode(""));
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                logger.log(StringXorDecoder2.xorDecode(""));
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                }
            }

            // seekTo runs before start, so audio resumes at the chosen point instead of playing
            // briefly from the old one.
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(seekTargetMillis);
                mediaPlayer.start();
            }
        } catch (IllegalArgumentException e) {
            logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                    .append(e.getMessage()).toString());
            e.printStackTrace();
        } catch (IllegalStateException e) {
            logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                    .append(e.getMessage()).toString());
            e.printStackTrace();
        }

        playButton.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.pause_btn_selector));
        startProgressTimer();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Saves the millisecond position only when the player is actually playing, then pauses it and
     * restores the play and speaker icons. The timer is cancelled and the keep-screen-on flag
     * cleared even when nothing was playing.
     */
    private void pausePlayback() {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pausePosition = mediaPlayer.getCurrentPosition();
            logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                    .append(pausePosition).append(StringXorDecoder2.xorDecode(""))
                    .toString());
            mediaPlayer.pause();
            playButton.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.play_btn_selector));
            if (speakerOn) {
                speakerIcon.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.speaker_red));
            } else {
                speakerIcon.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.speaker));
            }
        }

        if (progressTimer != null) {
            // A cancelled Timer cannot be reused, so the field is nulled; startPlayback and
            // playRecord create a new one through startProgressTimer.
            progressTimer.cancel();
            progressTimer = null;
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Stops a playing recording, deletes its file, reports the deletion to the database and closes
     * the screen. Which column supplies the path depends on the static DatabaseHelper.verbose
     * flag.
     */
    private void deleteRecordFile() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());

        // The player is released before the file is deleted, and the timer is cancelled so that no
        // tick reaches the released player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            progressTimer.cancel();
        }

        String recordFilePath;

        // Both branches read the same kind of value, the file path, but from different column
        // names, chosen by the helper's static flag.
        if (DatabaseHelper.verbose) {
            recordFilePath = recordCursor.getString(
                    DatabaseHelper.columnIndexOf(recordCursor, StringXorDecoder2.xorDecode("")));
        } else {
            recordFilePath = recordCursor.getString(
                    DatabaseHelper.columnIndexOf(recordCursor, NoticeURLCheck.decode("")));
        }

        File audioFile = new File(recordFilePath);
        if (audioFile != null) {
            // Only a regular file is deleted; a directory or a missing path is logged with the
            // path, and the database update still runs.
            if (audioFile.isFile()) {
                audioFile.delete();
            } else {
                logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                        .append(recordFilePath).append(NoticeURLCheck.decode(""))
                        .toString());
            }
        } else {
            logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                    .append(recordFilePath)
                    .append(NoticeURLCheck.decode(""))
                    .toString());
        }

        // The database is updated even when no file was deleted, and then finish ends the
        // activity, which leads to onDestroy's cleanup.
        recordManager.insertLong(Long.parseLong(recordId));
        finish();
    }



    /**
     * Replaces the cursor and rebinds every view, logging how many milliseconds that took;
     * onCreate and onRestart both call it, so returning from another screen shows fresh data.
     */
    private void reloadRecord() {
        long startTime = SystemClock.elapsedRealtime();

        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());

        loadRecordCursor();
        bindRecord(recordCursor);

        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(SystemClock.elapsedRealtime() - startTime)
                .append(NoticeURLCheck.decode(""))
                .toString());
    }

    /**
     * Builds a call confirmation from two columns of the current row. The message starts with the
     * number column followed by the detail_call_desc text, and the yes listener receives the value
     * of the second column.
     */
    private void confirmCall() {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());

        String callNumber = recordCursor.getString(recordCursor.getColumnIndex(NoticeURLCheck.decode("")));
        String callName = recordCursor.getString(recordCursor.getColumnIndex(StringXorDecoder2.xorDecode("")));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(new StringBuilder().insert(0, callNumber)
                .append(getResources().getString(com.zenvadex.smartlogplus.R.string.detail_call_desc))
                .toString())
                .setCancelable(false)
                .setPositiveButton(getResources().getString(com.zenvadex.smartlogplus.R.string.yes),
                        new OpenUriDialogListener(this, callName))
                .setNegativeButton(getResources().getString(com.zenvadex.smartlogplus.R.string.no),
                        new CancelDialogListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Stores the dialog in progressDialog, so dismissDecodingDialog can close this exact instance;
     * the two must be called as a pair.
     */
    private void showDecodingDialog() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getResources().getString(com.zenvadex.smartlogplus.R.string.decoding));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }



    /**
     * Flips the saved state from one column. A value different from NoticeURLCheck.decode's string
     * writes 0 and hides the favorite icon with the save_cancel toast. An equal value writes 1 and
     * shows the icon with the save_success toast. The cursor is then reloaded, so later reads see
     * the new row before sendRecordToServer reads it.
     */
    private void toggleSaved() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());

        String filePath = recordCursor.getString(recordCursor.getColumnIndex(StringXorDecoder2.xorDecode("")));
        boolean hasFilePath = !NoticeURLCheck.decode("").equals(filePath);

        if (hasFilePath) {
            recordManager.saveValue(Long.parseLong(recordId), 0);
        } else {
            recordManager.saveValue(Long.parseLong(recordId), 1);
        }

        // Despite its name, this flag only selects which icon state and toast follow the database
        // write above.
        boolean shouldDeleteFile = (!hasFilePath) == true;
        if (shouldDeleteFile) {
            favoriteIcon.setVisibility(View.VISIBLE);
            Toast.makeText(context, getResources().getString(com.zenvadex.smartlogplus.R.string.save_success), 0).show();
        } else {
            favoriteIcon.setVisibility(View.INVISIBLE);
            Toast.makeText(context, getResources().getString(com.zenvadex.smartlogplus.R.string.save_cancel), 0).show();
        }

        loadRecordCursor();
        sendRecordToServer();
    }



    /**
     * Runs UpdateTimerTask immediately and then every 1000 ms on the Timer's own background
     * thread. Any earlier timer is cancelled first, so only one ticks at a time.
     */
    private void startProgressTimer() {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());

        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressTimer = new Timer();
        progressTimer.schedule(new UpdateTimerTask(this), 0, 1000);
    }



    /**
     * Releases everything the screen holds: player, temp stream, view registration on the
     * service's API model, service binding, screen flag, cursor and database. The stream is closed
     * only after the player is released, so the descriptor it reads is no longer in use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());
        resetPlaybackUi();

        AudioManager audioManager = (AudioManager) getSystemService(StringXorDecoder2.xorDecode(""));
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Closing the stream frees the descriptor that still references the deleted temp file; a
        // failure to close is logged and the field is nulled anyway.
        if (tempStream != null) {
            try {
                tempStream.close();
            } catch (IOException e) {
                logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                        .append(e.getMessage()).toString());
                e.printStackTrace();
            }
            tempStream = null;
        }

        if (recorderService != null) {
            try {
                // Removes this activity from the API model through DelView; any exception is
                // logged, so the unbind below still runs.
                recorderService.getApiModel().DelView(this);
            } catch (Exception e) {
                logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                        .append(e.getMessage()).toString());
            }
        }
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag set in onCreate guards it.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The cursor is closed before the database helper, and both fields are nulled.
        if (recordCursor != null) {
            recordCursor.close();
            recordCursor = null;
        }

        if (recordManager != null) {
            recordManager.close();
            recordManager = null;
        }
    }

    /**
     * Converts the player's millisecond position to whole seconds by integer division, so 42,999
     * ms shows as 42, and moves the seek bar and time label. It touches views, so it must run on
     * the UI thread; with no player it does nothing beyond logging.
     */
    private void updateProgress() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());

        if (mediaPlayer != null) {
            currentSecond = mediaPlayer.getCurrentPosition() / 1000;
            logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                    .append(currentSecond)
                    .append(NoticeURLCheck.decode(""))
                    .toString());

            seekBar.setProgress(currentSecond);
            playTimeView.setText(TimeFormatUtil.formatDuration(String.valueOf(currentSecond)));
        }
    }

    /**
     * Uploads the record once. A column value of 1 in the cursor marks the record as already
     * uploaded. Otherwise, when the service is present, it loads a RecordEntry for the id with
     * type 0, sets the data model's current record type to 0 and asks the API model to upload.
     * With no service, nothing happens and no message is shown.
     */
    private void upload() {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());

        // parseInt runs only while uploaded is false; once the flag is true, the column is no
        // longer read.
        if (!uploaded && Integer.parseInt(
                recordCursor.getString(recordCursor.getColumnIndex(NoticeURLCheck.decode("")))) == 1) {
            uploaded = true;
        }

        if (!uploaded) {
            if (recorderService != null) {
                assert recorderService.getApiModel() != null;
                RecordEntry record = new CallRecordLoader(context)
                        .loadRecord(Integer.parseInt(recordId), 0);

                assert record != null;
                recorderService.getDataModel().set_currentRecordType(0);
                recorderService.getApiModel().uploadRecord(record, true, 0, false, context);
            }
        } else {
            Toast.makeText(
                    context,
                    getResources().getString(com.zenvadex.smartlogplus.R.string.detail_already_uploaded),
                    1).show();
        }
    }

    /**
     * Writes the decrypted bytes to a temp file in the cache directory, replaces any previous
     * player with a new one, and points the new player at an open stream of that file. It then
     * applies speaker routing, attaches the completion listener, prepares and starts. An
     * IOException at any step is logged, and the player may be left created but not started.
     */
    private void prepareMediaPlayer(byte[] audioData, String fileName, String extension, Context context) {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());

        try {
            // File.createTempFile needs a prefix of at least three characters and adds a unique
            // part to the name, so repeated plays do not overwrite each other's files.
            File tempFile = File.createTempFile(fileName, extension, context.getCacheDir());
            tempFile.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(tempFile);
            try {
                // The write sits in try/finally, so the output stream is closed even if writing
                // fails before the player is set up.
                fos.write(audioData);
            } finally {
                fos.close();
            }

            // An earlier player is stopped only when playing, but it is always released, so a
            // single native player is held at a time.
            if (mediaPlayer != null) {
                logger.log(StringXorDecoder2.xorDecode(""));
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = new MediaPlayer();

            if (mediaPlayer == null) {
                logger.log(NoticeURLCheck.decode(""));
            } else {
                tempStream = new FileInputStream(tempFile);
                // The player reads the open stream; the decrypted copy leaves the cache at once.
                tempFile.delete();
                // The data source is the descriptor of the stream opened just before the delete,
                // so the player reads the contents the delete removed from the directory.
                mediaPlayer.setDataSource(tempStream.getFD());
                // Both branches set STREAM_VOICE_CALL before prepare; they differ only in
                // speakerphone state and icon.
                if (speakerOn) {
                    AudioManager audioManager = (AudioManager) getSystemService(StringXorDecoder2.xorDecode(""));
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    logger.log(NoticeURLCheck.decode(""));
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                    audioManager.setSpeakerphoneOn(true);
                    logger.log(StringXorDecoder2.xorDecode(""));
                    speakerIcon.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.speaker_red));
                } else {
                    speakerIcon.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.speaker));
                    AudioManager audioManager = (AudioManager) getSystemService(NoticeURLCheck.decode(""));
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(false);
                    logger.log(StringXorDecoder2.xorDecode(""));
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                }

                // The completion listener receives this activity, so the end of a recording can
                // update the screen.
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
                // prepare blocks until the player is ready, and it must finish before start or the
                // player throws IllegalStateException.
                mediaPlayer.prepare();
                mediaPlayer.start();
            }

        } catch (IOException e) {
            logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                    .append(e.getMessage()).toString());
            e.printStackTrace();
        }
    }

    /**
     * Cancels and nulls the timer, clears the time label and shows the play icon, with the speaker
     * icon matching speakerOn. It does not touch mediaPlayer; onPause and onDestroy release the
     * player themselves after calling it.
     */
    private void resetPlaybackUi() {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());

        if (progressTimer != null) {
            progressTimer.cancel();
        }
        playTimeView.setText(NoticeURLCheck.decode(""));
        progressTimer = null;
        playButton.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.play_btn_selector));
        if (speakerOn) {
            speakerIcon.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.speaker_red));
        } else {
            speakerIcon.setImageDrawable(getResources().getDrawable(com.zenvadex.smartlogplus.R.drawable.speaker));
        }

    }

    /** 메모 상세 리스트 **/
    private void openMemo() {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());

        // Opens the memo screen for the same record id string; when the user comes back, onRestart
        // reloads the row so the memo icon reflects the edit.
        Intent intent = new Intent(context, UIDetailMemoActivity.class);
        intent.putExtra(NoticeURLCheck.decode(""), recordId);
        startActivity(intent);
    }

    /**
     * Set only by playRecord, and never cleared within this instance, so a passed play password
     * lasts until the activity is recreated.
     */
    private boolean passwordChecked = false;
    /**
     * Copies one row into the views and does nothing when the cursor is null or empty. It takes
     * the cursor as a parameter, which shadows the field, and it reads the row the cursor is
     * positioned on.
     */
    private void bindRecord(Cursor recordCursor) {
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());

        if (recordCursor != null && recordCursor.getCount() > 0) {
            String recordNumber = recordCursor.getString(
                    recordCursor.getColumnIndex(NoticeURLCheck.decode("")));
            String recordDate = recordCursor.getString(
                    recordCursor.getColumnIndex(StringXorDecoder2.xorDecode("")));
            String callDuration = recordCursor.getString(
                    recordCursor.getColumnIndex(NoticeURLCheck.decode("")));
            String recordName = recordCursor.getString(
                    recordCursor.getColumnIndex(StringXorDecoder2.xorDecode("")));
            String recordMemo = recordCursor.getString(
                    recordCursor.getColumnIndex(NoticeURLCheck.decode("")));
            String uploadFlag = recordCursor.getString(
                    recordCursor.getColumnIndex(StringXorDecoder2.xorDecode("")));
            String fileSize = recordCursor.getString(
                    recordCursor.getColumnIndex(NoticeURLCheck.decode("")));
            String favoriteFlag = recordCursor.getString(
                    recordCursor.getColumnIndex(StringXorDecoder2.xorDecode("")));
            String callType = recordCursor.getString(
                    recordCursor.getColumnIndex(NoticeURLCheck.decode("")));
            long contactPhotoId = recordCursor.getLong(
                    recordCursor.getColumnIndex(StringXorDecoder2.xorDecode("")));

            // The photo is replaced only when findPhotoById returns one; otherwise the layout's
            // current image stays.
            if (bitmapLoader != null) {
                Bitmap contactPhoto = bitmapLoader.findPhotoById(contactPhotoId);
                if (contactPhoto != null) {
                    profileImage.setImageBitmap(contactPhoto);
                }
            }

            // The stored counter replaces any local increments made by playRecord, so the shown
            // count follows the database after each reload.
            playCount = recordCursor.getInt(recordCursor.getColumnIndex(NoticeURLCheck.decode("")));
            recordType = recordCursor.getInt(recordCursor.getColumnIndex(StringXorDecoder2.xorDecode("")));

            if (recordType == 1) {
                deleteStateView.setVisibility(View.GONE);
            } else {
                deleteStateView.setVisibility(View.VISIBLE);
            }

            playCountView.setText(
                    new StringBuilder().insert(0,
                                    context.getResources().getString(com.zenvadex.smartlogplus.R.string.play_count))
                            .append(NoticeURLCheck.decode(""))
                            .append(String.valueOf(playCount))
                            .append(StringXorDecoder2.xorDecode(""))
                            .toString());

            /* 업로드 아이콘 */
            if (NoticeURLCheck.decode("").equals(uploadFlag)) {
                uploadIcon.setVisibility(View.VISIBLE);
            } else {
                uploadIcon.setVisibility(View.INVISIBLE);
            }

            /* 북마크 아이콘 */
            if (StringXorDecoder2.xorDecode("").equals(favoriteFlag)) {
                favoriteIcon.setVisibility(View.VISIBLE);
            } else {
                favoriteIcon.setVisibility(View.INVISIBLE);
            }


            /* 메모 아이콘 */
            if (recordMemo.length() > 0) {
                memoIcon.setVisibility(View.VISIBLE);
            } else {
                memoIcon.setVisibility(View.INVISIBLE);
            }

            /* 발신/수신 표시 */
            int type = Integer.parseInt(callType);

            if (type == 2) {
                callTypeView.setText(getResources().getString(com.zenvadex.smartlogplus.R.string.calltype_send));
            }
            if (type == 1) {
                callTypeView.setText(getResources().getString(com.zenvadex.smartlogplus.R.string.calltype_receive));
            }

            // The date line is the stored date text, a separator string and the call duration
            // formatted as hours, minutes and seconds.
            dateView.setText(new StringBuilder().insert(0, recordDate)
                    .append(NoticeURLCheck.decode(""))
                    .append(TimeFormatUtil.formatHoursMinutesSeconds(callDuration))
                    .toString());

            // Three checks map a null name, a name equal to StringXorDecoder2's string and an
            // empty name to the noname resource, and the null check comes first.
            if (recordName == null) {
                recordName = context.getResources().getString(com.zenvadex.smartlogplus.R.string.noname);
            }
            if (StringXorDecoder2.xorDecode("").equals(recordName)) {
                recordName = context.getResources().getString(com.zenvadex.smartlogplus.R.string.noname);
            }
            if ("".equals(recordName)) {
                recordName = context.getResources().getString(com.zenvadex.smartlogplus.R.string.noname);
            }

            nameView.setText(recordName);
            phoneView.setText(recordNumber);
            duringTimeView.setText(TimeFormatUtil.formatDuration(callDuration));
            // The stored size text is formatted by NumberFormatter.formatCount.
            fileSizeView.setText(NumberFormatter.formatCount(fileSize));
        }
    }

    /**
     * Checks the API model's last result code. On RESULT_UPLOAD_DONE it shows the upload icon and
     * sets uploaded, so a later upload tap only shows the already-uploaded toast. Without a
     * service it only logs.
     */
    public void refreshUploadStatus() {
        if (recorderService != null) {
            logger.log(StringXorDecoder2.xorDecode(""));
            int resultCode = recorderService.getApiModel().getResultCode();
            if (resultCode == ServerRequestManager.RESULT_UPLOAD_DONE) {
                uploadIcon.setVisibility(View.VISIBLE);
                uploaded = true;
                logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                        .append(resultCode).toString());
            }
        } else {
            logger.log(StringXorDecoder2.xorDecode(""));
        }
    }

    private void openCallHistory() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());
        // Opens the call history screen with the same record id extra; onRestart refreshes this
        // screen on return.
        Intent intent = new Intent(context, UIDetailCallHistoryActivity.class);
        intent.putExtra(StringXorDecoder2.xorDecode(""), recordId);
        startActivity(intent);
    }

    /**
     * Assumes showDecodingDialog already ran; with progressDialog still null, the dismiss call
     * throws NullPointerException.
     */
    private void dismissDecodingDialog() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());
        progressDialog.dismiss();
    }

    /**
     * Callbacks may arrive on any thread, so the event type is wrapped in a DetailActionRunnable
     * and run through runOnUiThread, which runs it at once when already on the UI thread and posts
     * it otherwise.
     */
    @Override
    public void eventhandler(int eventType) {
        runOnUiThread(new DetailActionRunnable(this, eventType));
    }

    /**
     * Sets saved and asks the service to upload the file named by the path column, passing another
     * column's value along. The path must be non-null, non-empty and different from
     * NoticeURLCheck.decode's string, or a short toast appears instead. With no service, the
     * valid-path case does nothing.
     */
    private void sendRecordToServer() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());
        saved = true;

        String recordFilePath = recordCursor.getString(recordCursor.getColumnIndex(StringXorDecoder2.xorDecode("")));

        if (recordFilePath != null && !NoticeURLCheck.decode("").equals(recordFilePath) && recordFilePath.length() > 0) {
            if (recorderService != null) {
                assert recorderService.getApiModel() != null;

                recorderService.getApiModel().uploadFile(
                        recordFilePath,
                        0,
                        null,
                        recordCursor.getString(recordCursor.getColumnIndex(StringXorDecoder2.xorDecode(""))),
                        context
                );
            }
        } else {
            Toast.makeText(
                    context,
                    NoticeURLCheck.decode(""),
                    0
            ).show();
        }
    }

    /**
     * Offers to add a contact only for a record without a real name: a null name, an empty name or
     * the noname text. A named record gets the valid_add_contact toast. Otherwise the number, name
     * and email columns go into the extras of an Intent aimed at the Contacts content URI.
     */
    private void addContact() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());

        String recordName = recordCursor.getString(recordCursor.getColumnIndex(StringXorDecoder2.xorDecode("")));
        // Despite its name, this flag is true when the name is missing, which is the case that
        // allows adding a contact.
        boolean isNameValid = recordName == null || "".equals(recordName) || recordName.equals(getResources().getString(com.zenvadex.smartlogplus.R.string.noname));

        if (!isNameValid) {
            Toast.makeText(
                    context,
                    getResources().getString(com.zenvadex.smartlogplus.R.string.valid_add_contact),
                    1).show();
        } else {
            String recordNumber = recordCursor.getString(recordCursor.getColumnIndex(NoticeURLCheck.decode("")));
            String recordEmail = recordCursor.getString(recordCursor.getColumnIndex(StringXorDecoder2.xorDecode("")));
            Intent intent = new Intent(NoticeURLCheck.decode(""), ContactsContract.Contacts.CONTENT_URI);
            Bundle extras = new Bundle();
            extras.putString(StringXorDecoder2.xorDecode(""), recordNumber);
            extras.putString(NoticeURLCheck.decode(""), recordName);
            extras.putString(StringXorDecoder2.xorDecode(""), recordEmail);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }



    /**
     * Same result-code check as refreshUploadStatus, but it only logs and changes no view or flag.
     */
    public void logUploadStatus() {
        if (recorderService != null) {
            logger.log(NoticeURLCheck.decode(""));
            int resultCode = recorderService.getApiModel().getResultCode();
            if (resultCode == ServerRequestManager.RESULT_UPLOAD_DONE) {
                logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                        .append(resultCode).toString());
            }
        } else {
            logger.log(NoticeURLCheck.decode(""));
        }
    }

    /**
     * Coming back from the memo, history or contact screens reloads the row and rebinds the views;
     * the player is not touched.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        logger.log(new StringBuilder().insert(0, StringXorDecoder2.xorDecode(""))
                .append(describeState()).toString());
        reloadRecord();
    }

    /**
     * Closes any previous cursor before querying, so repeated reloads do not leave cursors open.
     * It then moves to the first row, because the getString readers use the current position. A
     * null result leaves the field null, which only bindRecord checks for.
     */
    private void loadRecordCursor() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());

        if (recordCursor != null) {
            recordCursor.close();
            recordCursor = null;
        }

        recordCursor = recordManager.queryById2(Integer.parseInt(recordId));

        if (recordCursor != null) {
            recordCursor.moveToFirst();
        }
    }

    /**
     * Only writes a state snapshot to the log; it changes no field or view.
     */
    private void clearPlayState() {
        logger.log(new StringBuilder().insert(0, NoticeURLCheck.decode(""))
                .append(describeState()).toString());
    }




}
