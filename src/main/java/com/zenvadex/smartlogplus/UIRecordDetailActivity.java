/*
 * Shows one stored recording, lets the user play, pause and seek it, and offers favorite, memo,
 * title, upload and delete actions on it. The row is read by id from the launching intent into the
 * cursor field, and most actions read that same cursor, so loadRecord must run before any of them
 * (onCreate does this, and onResume reloads it). Playback decrypts the whole file with FileCipher,
 * writes the bytes to a cache temp file, hands its descriptor to a new MediaPlayer and deletes the
 * temp file. A java.util.Timer runs RecordDetailTimerTask every 1000 ms, and updateProgress copies
 * the player position into the seek bar and time label. Helper listener, handler and timer classes
 * reach private state through the static accessors, and service events reach the UI thread through
 * eventhandler.
 */
package com.zenvadex.smartlogplus;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.Password;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

import app.ui.RecordDeleteClickListener;
import app.ui.FileCipher;
import app.ui.DatabaseHelper;
import app.ui.RecordCancelListener;
import app.ui.RecordEntry;
import app.ui.RecordDetailDeleteCancelDialogListener;
import app.ui.RecordDetailFileDeleteCancelDialogListener;
import app.ui.SeekBackListener;
import app.ui.CallRecordLoader;
import app.ui.RecordDetailClickListener;
import app.ui.OperationResult;
import app.ui.RecordDeleteButtonClickListener;
import app.ui.ActivityActionRunnable;
import app.ui.RecordDetailDialogClickListener;
import app.ui.RecordSpeakerButtonClickListener;
import app.ui.Logger;
import app.ui.RecordDetailDialogListener;
import app.ui.PurchaseData;
import app.ui.PasswordDialog;
import app.ui.RecordProgressHandler;
import app.ui.RecordActionClickListener;
import app.ui.RecordDetailTimerTask;
import app.ui.RecordSeekListener;
import app.ui.RecordSpeakerIconClickListener;
import app.ui.RecordDetailMemoClickListener;
import app.ui.SeekForwardListener;
import app.ui.EventHandler;
import app.ui.RecordCopyClickListener;
import app.ui.RecordDetailServiceConnection;
import app.ui.ConfirmDeleteClickListener;
import app.ui.RecordDetailPlaybackCompletionListener;
import app.ui.TimeFormatUtil;
import app.ui.NumberFormatter;
import app.ui.MediaHolder;
import app.ui.ServerRequestManager;

@SuppressWarnings("deprecation")
public class UIRecordDetailActivity extends Activity implements EventHandler
{
    //~ Instance fields --------------------------------------------------------

    private ImageView                                     favoriteIcon;
    /**
     * Counts whole seconds: initProgress sets its maximum to totalSeconds and updateProgress sets
     * its progress to currentSeconds.
     */
    private SeekBar                                       seekBar;
    /**
     * Stays open for as long as the player reads from it, because the temp file behind it is
     * deleted right after opening; onDestroy closes it.
     */
    public FileInputStream                                playbackStream;
    private MediaHolder                                   mediaHolder;
    private TextView                                      button1;
    private TextView                                      durationText;
    private TextView                                      dateText;
    private TextView                                      button5;
    private ImageView                                     playButton;
    private ImageView                                     speakerButton;
    /**
     * Created fresh by showDecodingDialog and closed by dismissDecodingDialog; it stays null until
     * the first decode.
     */
    private ProgressDialog                                progressDialog;
    /**
     * Set to this activity in onCreate; every dialog, toast, intent and database helper here is
     * built with it.
     */
    private Context                                       context;
    private ImageView                                     uploadIcon;
    private TextView                                      button3;
    public String                                         recordPath;
    private TextView                                      button4;
    /**
     * Length of the recording in seconds, parsed from the cursor by initProgress; it is 0 until
     * playback has started once.
     */
    private int                                           totalSeconds;
    private TextView                                      playTimeText;
    /**
     * Also set to this activity, and passed to PasswordDialog together with context.
     */
    private Object                                        hostActivity;
    private ImageView                                     profileIcon;
    private TextView                                      button6;
    private TextView                                      button2;
    private ImageView                                     memoIcon;
    /**
     * Whole-number column from the row, read by populateViews and handed out only through
     * getRecordTime.
     */
    private int                                           recordTime;
    private ImageView                                     prevButton;
    /**
     * Row id as text from the intent; it is parsed as an int for queries and as a long for updates
     * and deletes, so a value that is not a number throws NumberFormatException.
     */
    private String                                        recordId;
    private TextView                                      titleText;
    /**
     * Null whenever nothing is loaded; onPlayClick uses that null to choose between resuming the
     * player and decrypting the file again.
     */
    public MediaPlayer                                    mediaPlayer;
    private ImageView                                     nextButton;
    private TextView                                      fileSizeText;
    public Logger logger            = Logger.getInstance();
    /**
     * Holds the single row for recordId; loadRecord and refreshCursor close it and replace it, and
     * onDestroy closes it.
     */
    private Cursor                                        cursor            = null;
    private boolean                                       isProcessing      = false;
    /**
     * Becomes true once playRecordedFile runs; after that onPlayClick skips the playback password
     * check.
     */
    private boolean                                       isDecoded         = false;
    /**
     * Flipped by toggleSpeaker; startPlayback, playBytes, pausePlayback and stopPlayback read it
     * to pick the speaker icon and the audio routing.
     */
    private boolean                                       speakerOn         = false;
    private boolean                                       isFinished        = false;
    /**
     * Set by the seek listeners together with seekSeconds; startPlayback uses both once and then
     * clears this flag.
     */
    private boolean                                       seekPending       = false;
    private int                                           seekSeconds       = 0;
    /**
     * Player position in milliseconds saved by pausePlayback, used by startPlayback to resume.
     */
    private int                                           pausedPosition    = 0;
    /**
     * Public, and never assigned in this class; every use here checks it for null first, because
     * binding finishes asynchronously.
     */
    public RecorderManagerSvc              recorderService   = null;
    public ServiceConnection                              serviceConnection = new RecordDetailServiceConnection(this);
    /**
     * True only when bindService returned without a SecurityException, so onDestroy unbinds only a
     * connection that was requested.
     */
    private boolean                                       serviceBound      = false;
    /**
     * Cache of the row's upload state; nothing here sets it back to false, so once it is true
     * uploadDetail only shows the toast.
     */
    private boolean                                       isUploaded        = false;
    private boolean                                       uploadStarted     = false;
    /**
     * A cancelled java.util.Timer takes no new tasks, so every method that restarts progress
     * builds a new Timer instead of reusing this one.
     */
    public Timer                                          progressTimer     = new Timer();
    /**
     * Playback position in whole seconds; updateProgress and the seek path in startPlayback write
     * it.
     */
    private int                                           currentSeconds    = 0;
    /**
     * Built while the activity is constructed on the main thread, so messages it receives are
     * handled on the main looper by RecordProgressHandler.
     */
    public final Handler                                  handler           = new Handler(new RecordProgressHandler(this));

    //~ Methods ----------------------------------------------------------------

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // describeState is logged first so the log shows the player and flag values as teardown
        // starts.
        logger.log(OperationResult.unscrambleString("") + describeState());

        // Stops further progress ticks before the player below is released.
        if (progressTimer != null)
        {
            progressTimer.cancel();
        }

        // Undoes the speakerphone and in-call mode that startPlayback, playBytes or toggleSpeaker
        // may have set, so the device audio does not stay routed that way.
        AudioManager audioManager = (AudioManager) getSystemService(PurchaseData.decodeString(""));
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);

        if (mediaPlayer != null)
        {
            logger.log(OperationResult.unscrambleString("")); //$NON-NLS-1$
            mediaPlayer.stop();
            // The player is stopped, its stream type is set and then it is released; the reference
            // is set to null so later code sees no player.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mediaPlayer.release();
            mediaPlayer = null;
            logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$
        }

        // This stream is the only remaining handle on the decrypted data, since playBytes deleted
        // the temp file after opening it.
        if (playbackStream != null)
        {
            logger.log(OperationResult.unscrambleString("")); //$NON-NLS-1$

            try
            {
                playbackStream.close();
                logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$
            }
            catch (IOException e)
            {
                logger.log(OperationResult.unscrambleString("") + e.getMessage());
                e.printStackTrace();
            }

            playbackStream = null;
        }

        if (recorderService != null)
        {
            try
            {
                // Any exception is logged and swallowed, so teardown still goes on to unbind the
                // service and close the cursor.
                recorderService.getApiModel().DelView(this);
            }
            catch (Exception e)
            {
                logger.log(PurchaseData.decodeString("") + e.getMessage());
            }
        }

        // Unbinding a connection that was never bound throws, so the flag set in onCreate guards
        // this call.
        if (serviceBound)
        {
            unbindService(serviceConnection);
            serviceBound = false;
        }

        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Closed last, because every method above may still read the cursor.
        if (cursor != null)
        {
            cursor.close();
            cursor = null;
        }
    }

    /**
     * Builds one log line from the player and all flags; with no player it returns a fixed text,
     * and the player position and duration are included only while it is playing.
     */
    public String describeState()
    {
        if (mediaPlayer == null)
        {
            return PurchaseData.decodeString("");
        }

        if (mediaPlayer.isPlaying())
        {
            return OperationResult.unscrambleString("") + mediaPlayer + PurchaseData.decodeString("") +
            mediaPlayer.isPlaying() + OperationResult.unscrambleString("") + mediaPlayer.getCurrentPosition() +
            PurchaseData.decodeString("") + mediaPlayer.getDuration() + OperationResult.unscrambleString("") + recordTime + PurchaseData.decodeString("") +
                progressDialog + OperationResult.unscrambleString("") + seekPending + PurchaseData.decodeString("") + seekSeconds +
            OperationResult.unscrambleString("") + isProcessing + PurchaseData.decodeString("") + isDecoded + OperationResult.unscrambleString("") +
            speakerOn + PurchaseData.decodeString("") + isFinished + OperationResult.unscrambleString("") + currentSeconds +
            PurchaseData.decodeString("") + totalSeconds + OperationResult.unscrambleString("") + progressTimer + PurchaseData.decodeString("");
        }
        else
        {
            return OperationResult.unscrambleString("") + mediaPlayer + PurchaseData.decodeString("") + mediaPlayer.isPlaying() +
            OperationResult.unscrambleString("") + recordTime + PurchaseData.decodeString("") + progressDialog + OperationResult.unscrambleString("") +
            seekPending + PurchaseData.decodeString("") + seekSeconds + OperationResult.unscrambleString("") + isProcessing + PurchaseData.decodeString("") +
            isDecoded + OperationResult.unscrambleString("") + speakerOn + PurchaseData.decodeString("") + isFinished + OperationResult.unscrambleString("") +
                currentSeconds + PurchaseData.decodeString("") + totalSeconds + OperationResult.unscrambleString("") + progressTimer + PurchaseData.decodeString("");
        }
    }

    // Accessors used by the listener, handler and timer classes.
    public static void stopPlaybackFor(UIRecordDetailActivity activity)
    {
        // These static methods give the helper classes access to private members; each setter
        // stores the value and returns it so it can be used inside an expression.
        activity.stopPlayback();
    }

    public static int getRecordTime(UIRecordDetailActivity activity)
    {
        // Returns the whole-number column loaded by populateViews; it is 0 before the first
        // successful load.
        return activity.recordTime;
    }

    public static int setSeekSeconds(UIRecordDetailActivity activity, int value)
    {
        activity.seekSeconds = value;
        return value;
    }

    public static void invokeCheckPasswordForDelete(UIRecordDetailActivity activity)
    {
        activity.checkPasswordForDelete();
    }

    public static boolean getSeekPending(UIRecordDetailActivity activity)
    {
        return activity.seekPending;
    }

    public static boolean setIsDecoded(UIRecordDetailActivity activity, boolean value)
    {
        activity.isDecoded = value;
        return value;
    }

    public static void invokeOpenTitleEditor(UIRecordDetailActivity activity)
    {
        activity.openTitleEditor();
    }

    public static void invokeDeleteRecord(UIRecordDetailActivity activity)
    {
        activity.deleteRecordFile();
    }

    public static void invokeUploadDetail(UIRecordDetailActivity activity)
    {
        activity.uploadDetail();
    }

    /**
     * Whole seconds from updateProgress or from a consumed seek; a seek listener can compare it
     * with getDurationSeconds.
     */
    public static int getCurrentSeconds(UIRecordDetailActivity activity)
    {
        return activity.currentSeconds;
    }

    public static int setPausedPosition(UIRecordDetailActivity activity, int value)
    {
        activity.pausedPosition = value;
        return value;
    }

    public static void invokeUpdateFavorite(UIRecordDetailActivity activity)
    {
        activity.updateFavorite();
    }

    public static boolean getIsFinished(UIRecordDetailActivity activity)
    {
        return activity.isFinished;
    }

    public static boolean setSeekPending(UIRecordDetailActivity activity, boolean value)
    {
        activity.seekPending = value;
        return value;
    }

    public static int getDurationSeconds(UIRecordDetailActivity activity)
    {
        // Returns totalSeconds, which stays 0 until initProgress has parsed the duration column.
        return activity.totalSeconds;
    }

    public static int setCurrentSeconds(UIRecordDetailActivity activity, int value)
    {
        activity.currentSeconds = value;
        return value;
    }

    public static Context getContext(UIRecordDetailActivity activity)
    {
        return activity.context;
    }

    public static ImageView getPlayButton(UIRecordDetailActivity activity)
    {
        return activity.playButton;
    }

    public static SeekBar getSeekBar(UIRecordDetailActivity activity)
    {
        return activity.seekBar;
    }

    public static TextView getPlayTimeText(UIRecordDetailActivity activity)
    {
        return activity.playTimeText;
    }

    public static void invokeUpdateProgress(UIRecordDetailActivity activity)
    {
        // Touches views, so it has to be reached from the main thread, for example through the
        // Handler.
        activity.updateProgress();
    }

    public static boolean getIsProcessing(UIRecordDetailActivity activity)
    {
        return activity.isProcessing;
    }

    public static boolean setIsProcessing(UIRecordDetailActivity activity, boolean value)
    {
        activity.isProcessing = value;
        return value;
    }

    public static void invokeStartPlayback(UIRecordDetailActivity activity)
    {
        activity.startPlayback();
    }

    public static void invokeConfirmDelete(UIRecordDetailActivity activity)
    {
        activity.confirmDelete();
    }

    public static void invokeOpenMemo(UIRecordDetailActivity activity)
    {
        activity.openMemo();
    }

    public static void invokeShowSpeakerDialog(UIRecordDetailActivity activity)
    {
        activity.showSpeakerDialog();
    }

    public static boolean setIsFinished(UIRecordDetailActivity activity, boolean value)
    {
        activity.isFinished = value;
        return value;
    }

    public static void invokePausePlayback(UIRecordDetailActivity activity)
    {
        activity.pausePlayback();
    }

    public static void invokeOnPlayClick(UIRecordDetailActivity activity)
    {
        activity.onPlayClick();
    }

    public static void invokeToggleSpeaker(UIRecordDetailActivity activity)
    {
        activity.toggleSpeaker();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The start time is taken first so the bind and layout steps below can be timed in the
        // log.
        super.onCreate(savedInstanceState);

        long startMs = SystemClock.elapsedRealtime();
        logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$

        // context and hostActivity both point at this activity before any listener or dialog is
        // created.
        context    = this;
        hostActivity = this;

        // The layout has to be set before findViewById, or every lookup below returns null and the
        // listener setup throws.
        this.setContentView(R.layout.activity_record_detail);

        Intent intent = new Intent(context, RecorderManagerSvc.class);

        // BIND_AUTO_CREATE starts the service if needed; the connection object receives the result
        // later on the main thread, so recorderService is still null when onCreate ends.
        if (recorderService == null)
        {
            try
            {
                // Only a SecurityException is caught; when it happens serviceBound stays false and
                // the activity runs without the service.
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                serviceBound = true;
            }
            catch (SecurityException e)
            {
                logger.log(OperationResult.unscrambleString("") + e.getMessage()); //$NON-NLS-1$
            }
        }

        logger.log(PurchaseData.decodeString("") + startMs + OperationResult.unscrambleString("")); //$NON-NLS-1$

        // Find all UI component by ids.
        speakerButton = (ImageView) findViewById(R.id.speaker);
        speakerButton.setOnClickListener(new RecordSpeakerIconClickListener(this));
        profileIcon   = (ImageView) findViewById(R.id.profile);
        memoIcon      = (ImageView) findViewById(R.id.memo);
        favoriteIcon  = (ImageView) findViewById(R.id.favorite);
        uploadIcon    = (ImageView) findViewById(R.id.upload);

        titleText    = (TextView) findViewById(R.id.title);
        dateText     = (TextView) findViewById(R.id.date);
        playTimeText = (TextView) findViewById(R.id.playTime);
        durationText = (TextView) findViewById(R.id.duringTime);
        fileSizeText = (TextView) findViewById(R.id.filesize);

        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        // Seek events go to RecordSeekListener, which reaches back through the static accessors.
        seekBar.setOnSeekBarChangeListener(new RecordSeekListener(this));
        button1 = (TextView) findViewById(R.id.btn1);
        button1.setOnClickListener(new RecordActionClickListener(this));
        button2 = (TextView) findViewById(R.id.btn2);
        button2.setOnClickListener(new RecordDetailMemoClickListener(this));
        button3 = (TextView) findViewById(R.id.btn3);
        button3.setOnClickListener(new RecordCopyClickListener(this));
        button4 = (TextView) findViewById(R.id.btn4);
        button4.setOnClickListener(new RecordDetailClickListener(this));
        button5 = (TextView) findViewById(R.id.btn5);
        button5.setOnClickListener(new RecordSpeakerButtonClickListener(this));
        button6 = (TextView) findViewById(R.id.btn6);
        button6.setOnClickListener(new RecordDeleteButtonClickListener(this));

        // Play back controls
        playButton = (ImageView) findViewById(R.id.play);
        // Taps on the play icon go to this listener; prev and next go to the two seek listeners
        // below.
        playButton.setOnClickListener(new RecordDeleteClickListener(this));
        prevButton = (ImageView) findViewById(R.id.prev);
        prevButton.setOnClickListener(new SeekBackListener(this));
        nextButton = (ImageView) findViewById(R.id.next);
        nextButton.setOnClickListener(new SeekForwardListener(this));

        // Load the record.
        recordId = this.getIntent().getExtras().getString(PurchaseData.decodeString("")); //$NON-NLS-1$

        // Loads the row and fills the views; onResume calls loadRecord again right afterwards, so
        // on first launch the row is read twice.
        loadRecord();
    }

    /**
     * Resumes or restarts the existing player and picks a start offset in milliseconds from one of
     * three cases.
     */
    private void startPlayback()
    {
        logger.log(PurchaseData.decodeString("") + this.describeState()); //$NON-NLS-1$

        int seekBy = 0;

        if (seekPending)
        {
            // A pending seek wins: seekSeconds 42 becomes seekTo(42000) and currentSeconds 42, and
            // the flag is cleared so the next resume uses the paused position.
            seekBy            = seekSeconds * 1000;
            currentSeconds    = seekSeconds;
            seekPending        = false;
        }
        else
        if ((mediaPlayer != null) && mediaPlayer.isPlaying())
        {
            // While already playing, the current position is kept, so the call only reapplies
            // routing and restarts the timer.
            seekBy = mediaPlayer.getCurrentPosition();
        }
        else
        {
            // pausedPosition is in milliseconds and totalSeconds in seconds, hence the multiply:
            // with totalSeconds 90 the limit is 90000, so 95000 falls back to 0 while 90000 is
            // kept.
            if (pausedPosition <= (totalSeconds * 1000))
            {
                seekBy = pausedPosition;
            }
            else
            {
                seekBy = 0;
            }

            logger.log(OperationResult.unscrambleString("") + seekSeconds + PurchaseData.decodeString("") + seekBy + //$NON-NLS-1$ //$NON-NLS-2$
                OperationResult.unscrambleString("") + currentSeconds + PurchaseData.decodeString("") + totalSeconds + OperationResult.unscrambleString("") + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                pausedPosition + PurchaseData.decodeString("")); //$NON-NLS-1$
        }

        try
        {
            // Speaker on means in-call mode plus speakerphone.
            if (speakerOn)
            {
                speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.speaker_red));

                AudioManager audioManager = (AudioManager) this.getSystemService(OperationResult.unscrambleString("")); //$NON-NLS-1$
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$

                if (mediaPlayer != null)
                {
                }
            }
            else
            {
                // Speaker off means normal mode without speakerphone; the stream type is only
                // changed while the player is not playing.
                speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.speaker));

                AudioManager audioManager = (AudioManager) this.getSystemService(OperationResult.unscrambleString("")); //$NON-NLS-1$
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$

                if ((mediaPlayer != null) && !mediaPlayer.isPlaying())
                {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                }
            }

            if (mediaPlayer != null)
            {
                // Seeking and starting happen only with an existing player; without one the icon
                // and timer below are still updated.
                mediaPlayer.seekTo(seekBy);
                mediaPlayer.start();
            }
        }
        catch (IllegalArgumentException e)
        {
            logger.log(OperationResult.unscrambleString("") + e.getMessage() + PurchaseData.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$
            e.printStackTrace();
        }
        catch (IllegalStateException e)
        {
            logger.log(OperationResult.unscrambleString("") + e.getMessage() + PurchaseData.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$
            e.printStackTrace();
        }

        playButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_btn_selector));
        // Restarts the one-second progress ticks and keeps the screen awake while playing;
        // pausePlayback clears the flag again.
        scheduleProgressTimer();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Public; decrypts the file named in the cursor row and starts a new player on it, or shows a
     * toast when the file is missing.
     */
    public void playRecordedFile()
    {
        logger.log(PurchaseData.decodeString("") + this.describeState()); //$NON-NLS-1$

        if (speakerOn)
        {
            speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.speaker_red));
        }

        // The cursor must already be on the row, so loadRecord must have run.
        String vfcPath = cursor.getString(cursor.getColumnIndex(OperationResult.unscrambleString(""))); //$NON-NLS-1$
        File   recordFile = new File(vfcPath);

        if (recordFile != null)
        {
            if (recordFile.exists())
            {
                logger.log(PurchaseData.decodeString("") + recordFile + OperationResult.unscrambleString("")); //$NON-NLS-1$ //$NON-NLS-2$
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                // Set before decrypting, so from now on play clicks skip the password; if no
                // player comes out of this, the next click comes back here.
                isDecoded = true;
                // The spinner is shown before the synchronous decrypt call below and removed as
                // soon as it returns.
                showDecodingDialog();

                // The whole recording is decrypted into memory in one array before playback
                // starts.
                byte[] bytes = FileCipher.decryptToBytes(context, vfcPath);
                dismissDecodingDialog();

                // The two strings become the prefix and suffix of the temp file created in
                // playBytes.
                playBytes(bytes, PurchaseData.decodeString(""), OperationResult.unscrambleString(""), context); //$NON-NLS-1$ //$NON-NLS-2$

                playButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_btn_selector));
                // Reads the duration, sets the seek bar range and starts the progress timer.
                initProgress();

                logger.log(PurchaseData.decodeString("") + recordFile + OperationResult.unscrambleString("")); //$NON-NLS-1$ //$NON-NLS-2$

                // Returning here skips the missing-file toast below.
                return;
            }
            else
            {
                logger.log(PurchaseData.decodeString("") + recordFile + OperationResult.unscrambleString("")); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        Toast.makeText(context, getResources().getString(R.string.valid_file_delete), Toast.LENGTH_LONG).show();
    }

    /**
     * Saves the position in milliseconds and pauses; the timer and screen flag are cleared even
     * when nothing was playing.
     */
    private void pausePlayback()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$

        if ((mediaPlayer != null) && mediaPlayer.isPlaying())
        {
            pausedPosition = mediaPlayer.getCurrentPosition();
            logger.log(PurchaseData.decodeString("") + pausedPosition + OperationResult.unscrambleString("")); //$NON-NLS-1$ //$NON-NLS-2$
            mediaPlayer.pause();

            playButton.setImageDrawable(getResources().getDrawable(R.drawable.play_btn_selector));

            if (speakerOn)
            {
                speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.speaker_red));
            }
            else
            {
                speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.speaker));
            }
        }

        if (progressTimer != null)
        {
            logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$
            // The timer is set to null as well as cancelled, so scheduleProgressTimer builds a new
            // one on the next resume.
            progressTimer.cancel();
            progressTimer = null;
            logger.log(OperationResult.unscrambleString("")); //$NON-NLS-1$
        }
        else
        {
            logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$
        }

        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void showSpeakerDialog()
    {
        logger.log(OperationResult.unscrambleString("")); //$NON-NLS-1$

        // The dialog cannot be dismissed with back, so one of the two listeners always handles its
        // closing.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.speaker_title))
            .setCancelable(false)
            .setPositiveButton(context.getResources().getString(R.string.positive), new ConfirmDeleteClickListener(this))
            .setNegativeButton(context.getResources().getString(R.string.negative), new RecordCancelListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void updateFavorite()
    {
        logger.log(PurchaseData.decodeString("") + describeState()); //$NON-NLS-1$
        String fav     = cursor.getString(cursor.getColumnIndex(OperationResult.unscrambleString(""))); //$NON-NLS-1$
        // isFav is false only when the column equals the decoded constant; any other value,
        // including null, counts as true.
        boolean isFav     = PurchaseData.decodeString("").equals(fav) ? false : true; //$NON-NLS-1$
        DatabaseHelper dbHelper = new DatabaseHelper(context);

        // Writes the opposite flag: a record counted as favorite gets 0, any other gets 1.
        if (isFav == true)
        {
            dbHelper.forwardRecord(Long.parseLong(recordId), 0);
        }
        else
        {
            dbHelper.forwardRecord(Long.parseLong(recordId), 1);
        }

        if (dbHelper != null)
        {
            dbHelper.close();
        }

        // The local value is flipped to match what was just written, and the icon and toast follow
        // that new state.
        isFav = isFav == false ? true                                 : false;

        if (isFav == true)
        {
            favoriteIcon.setVisibility(View.VISIBLE);
            Toast.makeText(context, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
        }
        else
        {
            favoriteIcon.setVisibility(View.INVISIBLE);
            Toast.makeText(context, getResources().getString(R.string.save_cancel), Toast.LENGTH_SHORT).show();
        }

        // The cursor is read again before uploadFile so the upload reads the row as it is after
        // the write.
        refreshCursor();
        uploadFile();
    }

    /**
     * Stops the player and drops the reference, so the next play click goes through
     * playRecordedFile and decrypts the file again.
     */
    private void stopPlayback()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$

        if (progressTimer != null)
        {
            progressTimer.cancel();
        }

        // Resets the play time label; the seek bar position is not reset here.
        playTimeText.setText(PurchaseData.decodeString("")); //$NON-NLS-1$
        progressTimer = null;

        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
        }

        mediaPlayer = null;
        playButton.setImageDrawable(getResources().getDrawable(R.drawable.play_btn_selector));

        if (speakerOn)
        {
            speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.speaker_red));
        }
        else
        {
            speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.speaker));
        }
    }

    private void openTitleEditor()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$
        // The editor gets the row id; onResume reloads the row when this screen returns, so an
        // edited title shows.
        Intent intent = new Intent(context, UIRecordTitleActivity.class);
        intent.putExtra(PurchaseData.decodeString(""), recordId); //$NON-NLS-1$
        startActivity(intent);
    }

    private void loadRecord()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$

        // The previous cursor is closed before its reference is replaced, so repeated loads leave
        // no open cursor behind.
        if (cursor != null)
        {
            cursor.close();
            cursor = null;
        }

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        // queryById takes an int, so recordId must fit in an int, or parseInt throws.
        cursor = dbHelper.queryById(Integer.parseInt(recordId));
        // On an empty result moveToFirst returns false; populateViews then skips filling the views
        // because of its count check.
        cursor.moveToFirst();
        populateViews();

        if (dbHelper != null)
        {
            dbHelper.close();
        }
    }

    private void uploadDetail()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$

        // The column is checked only while the cached flag is still false; a null column makes
        // parseInt throw.
        if (isUploaded == false)
        {
            String isUpload = cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString(""))); //$NON-NLS-1$

            if (Integer.parseInt(isUpload) == 1)
            {
                isUploaded = true;
            }
        }

        if (isUploaded == false)
        {
            if (recorderService != null)
            {
                assert recorderService.getApiModel() != null;

                CallRecordLoader loader = new CallRecordLoader(context);
                // Loads the record as an entry, and the current record type on the service's data
                // model is set to 1 before the upload call.
                RecordEntry      one    = loader.loadRecord(Integer.parseInt(recordId), 1);
                assert one != null;

                recorderService.getDataModel().set_currentRecordType(1);
                // The upload result arrives later; checkUploadStatus reads it from the API model's
                // last result code.
                recorderService.getApiModel().uploadRecord(one, true, 1, false, context);
            }
        }
        else
        {
            Toast.makeText(
                context,
                getResources().getString(R.string.detail_already_uploaded),
                Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Cancels any running timer and starts a new one with no delay and a 1000 ms period.
     */
    private void scheduleProgressTimer()
    {
        logger.log(OperationResult.unscrambleString("") + describeState());

        if (progressTimer != null)
        {
            progressTimer.cancel();
            progressTimer = null;
        }

        progressTimer = new Timer();
        progressTimer.schedule(new RecordDetailTimerTask(this), 0, 1000);
    }

    @Override
    public void onResume()
    {
        // Reloads the row on every resume, which brings in changes made by the title and memo
        // screens.
        super.onResume();
        logger.log(PurchaseData.decodeString("") + describeState()); //$NON-NLS-1$

        loadRecord();
    }

    private void dismissDecodingDialog()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$
        // progressDialog must have been created by showDecodingDialog first; otherwise this throws
        // a NullPointerException.
        progressDialog.dismiss();
    }

    private void openMemo()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$
        Intent intent = new Intent(context, UIRecordMemoActivity.class);
        // Same hand-off as the title editor: only the row id is passed, and onResume picks up the
        // result.
        intent.putExtra(PurchaseData.decodeString(""), recordId); //$NON-NLS-1$
        startActivity(intent);
    }

    private void showDecodingDialog()
    {
        logger.log(PurchaseData.decodeString("") + describeState());
        // A new dialog is built each time, so dismissDecodingDialog always closes the latest one.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getResources().getString(R.string.decoding));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    private void checkPasswordForDelete()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$

        // With a delete password set, PasswordDialog takes over, with 4 as given; without one the
        // delete dialog opens directly.
        if (Password.isPasswordSetFor(context, Password.TYPE_DELETING))
        {
            logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$
            new PasswordDialog(this.hostActivity, this.context, 4).show();
        }
        else
        {
            showDeleteDialog();
        }
    }

    private void playBytes(byte[] decryptedBytes, String audioFileName, String fileExtenion, Context context)
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$

        try
        {
            // The temp file lives in the app cache; deleteOnExit is a second cleanup in case the
            // delete below does not happen.
            File temp = File.createTempFile(audioFileName, fileExtenion, context.getCacheDir());
            temp.deleteOnExit();

            FileOutputStream fos = new FileOutputStream(temp);
            // finally closes the output stream even when the write fails; the IOException still
            // reaches the outer catch.
            try
            {
                fos.write(decryptedBytes);
            }
            finally
            {
                fos.close();
            }

            if (mediaPlayer != null)
            {
                logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$
            }

            // A fresh player replaces the field; any existing one is only logged above.
            mediaPlayer = new MediaPlayer();

            if (mediaPlayer == null)
            {
                logger.log(OperationResult.unscrambleString("")); //$NON-NLS-1$
            }
            else
            {
                playbackStream = new FileInputStream(temp);
                // The player reads the open stream; the decrypted copy leaves the cache at once.
                temp.delete();
                // The player reads through the descriptor of the open stream, which keeps the data
                // reachable after the file is deleted.
                mediaPlayer.setDataSource(playbackStream.getFD());

                // In both branches the voice call stream type is set before prepare, and only the
                // speakerphone setting differs.
                if (speakerOn)
                {
                    AudioManager audioManager   = (AudioManager) this.getSystemService(PurchaseData.decodeString("")); //$NON-NLS-1$
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                    audioManager.setSpeakerphoneOn(true);
                    logger.log(OperationResult.unscrambleString("")); //$NON-NLS-1$

                    speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.speaker_red));
                }
                else
                {
                    AudioManager audioManager = (AudioManager) this.getSystemService(PurchaseData.decodeString("")); //$NON-NLS-1$
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    logger.log(OperationResult.unscrambleString("")); //$NON-NLS-1$
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                    speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.speaker));
                }

                // Completion is handled by RecordDetailPlaybackCompletionListener; prepare runs
                // synchronously on this thread before start.
                mediaPlayer.setOnCompletionListener(new RecordDetailPlaybackCompletionListener(this));
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        }
        catch (IOException e)
        {
            logger.log(PurchaseData.decodeString("") + e.getMessage()); //$NON-NLS-1$
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressLint("NewApi")
    private void initProgress()
    {
        logger.log(OperationResult.unscrambleString("") + describeState());

        // The duration column is parsed as whole seconds; a null or non-numeric value throws
        // NumberFormatException.
        String timeStr = cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString("")));
        totalSeconds = Integer.parseInt(timeStr);
        seekBar.setMax(totalSeconds);

        // The old timer is cancelled and replaced, so only one task ticks at a time.
        if (progressTimer != null)
        {
            progressTimer.cancel();
        }

        progressTimer = new Timer();
        progressTimer.schedule(new RecordDetailTimerTask(this), 0, 1000);
    }

    private void confirmDelete()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$

        String vfcPath = cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString(""))); //$NON-NLS-1$
        // Any path that differs from the decoded constant, null included, leads to the
        // confirmation dialog; an equal path is deleted at once.
        boolean isSave = OperationResult.unscrambleString("").equals(vfcPath) ? false : true; //$NON-NLS-1$

        if (isSave == true)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(getResources().getString(R.string.delete_save_file_title))
                .setCancelable(false)
                .setPositiveButton(
                getResources().getString(R.string.detail_delete_yes),
                new RecordDetailDialogListener(this))
                .setNegativeButton(getResources().getString(R.string.detail_delete_no), new RecordDetailFileDeleteCancelDialogListener(this));

            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else
        {
            deleteRecordFile();
        }
    }

    /**
     * Re-queries the row like loadRecord but leaves the views alone; updateFavorite sets its icon
     * itself.
     */
    private void refreshCursor()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$

        if (cursor != null)
        {
            cursor.close();
            cursor = null;
        }

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        cursor = dbHelper.queryById(Integer.parseInt(recordId));
        cursor.moveToFirst();

        if (dbHelper != null)
        {
            dbHelper.close();
        }
    }

    private void populateViews()
    {
        long startMs = SystemClock.elapsedRealtime();
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$

        // Views are filled only when the query returned a row; on an empty result they keep their
        // previous text.
        if ((cursor != null) && (cursor.getCount() > 0))
        {
            // Populate the UI views with information from the cursor record.
            titleText.setText(cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString("")))); //$NON-NLS-1$

            String  date     = cursor.getString(cursor.getColumnIndex(OperationResult.unscrambleString(""))); //$NON-NLS-1$
            String  duration = cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString(""))); //$NON-NLS-1$
            String  memo     = cursor.getString(cursor.getColumnIndex(OperationResult.unscrambleString(""))); //$NON-NLS-1$
            String  upload   = cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString(""))); //$NON-NLS-1$
            // The size text keeps this default unless the path names an existing regular file,
            // whose byte length replaces it.
            String  fileSize = OperationResult.unscrambleString(""); //$NON-NLS-1$

            File vfcFile = new File(cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString("")))); //$NON-NLS-1$

            if (vfcFile.isFile())
            {
                fileSize = String.valueOf(vfcFile.length());
            }

            // recordTime is read as an int column, unlike the duration, which is read as text
            // here.
            recordTime = cursor.getInt(cursor.getColumnIndex(OperationResult.unscrambleString(""))); //$NON-NLS-1$

            String fav = cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString(""))); //$NON-NLS-1$

            // Each icon is shown when its column equals a decoded constant and hidden otherwise.
            if (OperationResult.unscrambleString("").equals(upload)) //$NON-NLS-1$
            {
                uploadIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                uploadIcon.setVisibility(View.INVISIBLE);
            }

            if (PurchaseData.decodeString("").equals(fav)) //$NON-NLS-1$
            {
                favoriteIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                favoriteIcon.setVisibility(View.INVISIBLE);
            }

            // A null memo column would throw here, so the column is expected to hold at least an
            // empty string.
            if (memo.length() > 0)
            {
                memoIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                memoIcon.setVisibility(View.INVISIBLE);
            }

            // The date line adds the duration formatted as hours, minutes and seconds, and the
            // separate duration view uses formatDuration.
            dateText.setText(date + OperationResult.unscrambleString("") + TimeFormatUtil.formatHoursMinutesSeconds(duration)); //$NON-NLS-1$
            durationText.setText(TimeFormatUtil.formatDuration(duration));
            fileSizeText.setText(NumberFormatter.formatCount(fileSize));
        }

        // Logs the milliseconds spent filling the views, measured from startMs.
        logger.log(PurchaseData.decodeString("") + (SystemClock.elapsedRealtime() - startMs) + OperationResult.unscrambleString("")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public void checkUploadStatus()
    {
        if (recorderService != null)
        {
            logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$

            // Only RESULT_UPLOAD_DONE changes anything: it shows the icon and sets isUploaded,
            // after which uploadDetail only shows its toast.
            int code = recorderService.getApiModel().getLastResultCode();

            if (code == ServerRequestManager.RESULT_UPLOAD_DONE)
            {
                uploadIcon.setVisibility(View.VISIBLE);
                isUploaded = true;
                logger.log(OperationResult.unscrambleString("") + code); //$NON-NLS-1$
            }
        }
        else
        {
            logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$
        }
    }

    private void deleteRecordFile()
    {
        logger.log(PurchaseData.decodeString("") + describeState()); //$NON-NLS-1$

        // The player is stopped and released only while it is playing.
        if ((mediaPlayer != null) && mediaPlayer.isPlaying())
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        String vfcPath = cursor.getString(cursor.getColumnIndex(OperationResult.unscrambleString(""))); //$NON-NLS-1$
        File   vfcFile = new File(vfcPath);

        if (vfcFile != null)
        {
            // Goes ahead when the path is a regular file or does not exist, so a row whose file is
            // already gone is still deleted; a path that exists but is not a regular file keeps
            // the row.
            if (vfcFile.isFile() || !vfcFile.exists())
            {
                logger.log(PurchaseData.decodeString("") + vfcFile + OperationResult.unscrambleString("")); //$NON-NLS-1$ //$NON-NLS-2$
                vfcFile.delete();
                logger.log(PurchaseData.decodeString("") + vfcFile + OperationResult.unscrambleString("")); //$NON-NLS-1$ //$NON-NLS-2$

                DatabaseHelper dbHelper = new DatabaseHelper(context);
                // The row is removed by its long id after the file delete.
                dbHelper.deleteRecord(Long.parseLong(recordId));

                if (dbHelper != null)
                {
                    dbHelper.close();
                }

                // The screen closes because its row no longer exists; onDestroy then runs the
                // normal cleanup.
                finish();
            }
            else
            {
                logger.log(PurchaseData.decodeString("") + vfcFile + OperationResult.unscrambleString("")); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        else
        {
            logger.log(PurchaseData.decodeString("") + vfcFile + OperationResult.unscrambleString("")); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    private void toggleSpeaker()
    {
        logger.log(PurchaseData.decodeString("") + describeState()); //$NON-NLS-1$

        try
        {
            // Flips the flag first, and the branch below applies the new state to the icon and the
            // audio routing.
            if (speakerOn == false)
            {
                speakerOn = true;
            }
            else
            {
                speakerOn = false;
            }

            if (speakerOn)
            {
                speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.speaker_red));

                AudioManager audioManager = (AudioManager) this.getSystemService(OperationResult.unscrambleString("")); //$NON-NLS-1$
                // The mode is set to normal and then to in-call before speakerphone is turned on.
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$
            }
            else
            {
                speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.speaker));

                AudioManager audioManager = (AudioManager) this.getSystemService(OperationResult.unscrambleString("")); //$NON-NLS-1$
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$

                // With the speaker off, an existing player is put on the voice call stream.
                if (mediaPlayer != null)
                {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                }
            }
        }
        catch (Exception e)
        {
            logger.log(OperationResult.unscrambleString("") + e.getMessage()); //$NON-NLS-1$
            Toast.makeText(context, e.getLocalizedMessage() + PurchaseData.decodeString("") +
                getResources().getString(R.string.valid_bluetooth), Toast.LENGTH_SHORT).show(); //$NON-NLS-1$
        }
    }

    /**
     * Public; the dialog cannot be dismissed with back, so one of its two listeners always handles
     * closing.
     */
    public void showDeleteDialog()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getResources().getString(R.string.detail_delete_message))
            .setCancelable(false)
            .setPositiveButton(
            getResources().getString(R.string.detail_delete_yes),
            new RecordDetailDialogClickListener(this))
            .setNegativeButton(getResources().getString(R.string.detail_delete_no), new RecordDetailDeleteCancelDialogListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void onPlayClick()
    {
        logger.log(PurchaseData.decodeString("") + describeState()); //$NON-NLS-1$

        // Picks the action: without a decode, the password check; with a playing player, pause;
        // with a paused player, resume; with no player, decrypt again.
        try
        {
            if (isDecoded == false)
            {
                // Without a play password this goes straight to playRecordedFile.
                checkPasswordForPlay();
            }
            else
            {
                if (mediaPlayer != null)
                {
                    if (mediaPlayer.isPlaying())
                    {
                        pausePlayback();
                    }
                    else
                    {
                        startPlayback();
                    }
                }
                else
                {
                    playRecordedFile();
                }
            }
        }
        catch (Exception e)
        {
            logger.log(OperationResult.unscrambleString("") + e.getMessage()); //$NON-NLS-1$
            Toast.makeText(context, e.getLocalizedMessage() + PurchaseData.decodeString("") +
                getResources().getString(R.string.valid_bluetooth), Toast.LENGTH_SHORT).show(); //$NON-NLS-1$
        }
    }

    private void updateProgress()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$

        if (mediaPlayer == null)
        {
            logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$
        }
        else
        {
            // A negative position is only logged; the seconds below are still computed from a
            // fresh read.
            int current = mediaPlayer.getCurrentPosition();

            if (current < 0)
            {
                logger.log(OperationResult.unscrambleString("") + mediaPlayer.getCurrentPosition() + PurchaseData.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$
            }

            // Integer division keeps whole seconds: 61999 ms becomes 61, which goes to both the
            // seek bar and the label.
            currentSeconds = mediaPlayer.getCurrentPosition() / 1000;
            seekBar.setProgress(currentSeconds);
            playTimeText.setText(TimeFormatUtil.formatDuration(String.valueOf(currentSeconds)));
        }
    }

    /**
     * Reads the same last result code as checkUploadStatus but only logs it and changes no state.
     */
    public void logUploadStatus()
    {
        if (recorderService != null)
        {
            logger.log(OperationResult.unscrambleString("")); //$NON-NLS-1$

            int code = recorderService.getApiModel().getLastResultCode();

            if (code == ServerRequestManager.RESULT_UPLOAD_DONE)
            {
                logger.log(PurchaseData.decodeString("") + code); //$NON-NLS-1$
            }
        }
        else
        {
            logger.log(OperationResult.unscrambleString("")); //$NON-NLS-1$
        }
    }

    private void uploadFile()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$
        // Set before any check, so even an attempt rejected below leaves it true.
        this.uploadStarted = true;

        String fileName = cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString(""))); //$NON-NLS-1$

        // The null check runs first, so the equals and length checks never run on null; an empty
        // or constant-valued name shows a toast and stops.
        if ((fileName == null) || OperationResult.unscrambleString("").equals(fileName) || (fileName.length() <= 0)) //$NON-NLS-1$
        {
            Toast.makeText(context, PurchaseData.decodeString(""), Toast.LENGTH_SHORT).show(); //$NON-NLS-1$

            return;
        }

        // Without a bound service nothing is uploaded and no message is shown.
        if (recorderService != null)
        {
            assert recorderService.getApiModel() != null;
            // Passes the file name, 1, and two more columns from the current row; the outcome
            // comes back through the service.
            recorderService.getApiModel().uploadRecordFile(
                fileName,
                1,
                cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString(""))),
                cursor.getString(cursor.getColumnIndex(OperationResult.unscrambleString(""))),
                context);
        }
    }

    @Override
    public void eventhandler(final int code)
    {
        // Events may arrive on another thread; runOnUiThread runs the action at once when already
        // on the main thread and posts it otherwise.
        runOnUiThread(new ActivityActionRunnable(this, code));
    }

    private void checkPasswordForPlay()
    {
        logger.log(OperationResult.unscrambleString("") + describeState()); //$NON-NLS-1$

        // With a play password set, PasswordDialog takes over, with 9 as given; without one
        // playback starts directly.
        if (Password.isPasswordSetFor(context, Password.TYPE_PLAYING))
        {
            logger.log(PurchaseData.decodeString("")); //$NON-NLS-1$
            new PasswordDialog(this.hostActivity, this.context, 9).show();
        }
        else
        {
            playRecordedFile();
        }
    }
}
