/*
 * Runs a microphone recording screen. It inflates its layout, hands it to the host screen, binds
 * to RecorderManagerSvc, and starts or stops recording through that service when the record button
 * is tapped. Recording state is kept in two places: the synchronized state field (idle, recording,
 * stopping) and values persisted through RecordDataManager (record-now flag, media type 1 for this
 * screen, file path, start time, tags). Starting stores the path and times, schedules a one-second
 * TickTask and moves to RECORDING. Stopping passes through STOPPING, stops the recorder, encrypts
 * the file with FileCipher and writes a row through DatabaseHelper before returning to IDLE.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.DataModel.RecorderDataModel;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.library.RecordDataManager;
import com.zenvadex.smartlogplus.models.KBCapitalContactData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;

/**
 * Screen controller that the host screen drives through the lifecycle methods and eventhandler.
 * The static helpers below let listener, dialog and task objects read and change its private
 * fields.
 */
public class RecordScreen implements EventHandler, ViewLifecycleContract {
    private final CallInfoScreen viewHost;
    private final Navigator navigator;
    /**
     * The state values are plain ints compared with == against state. They are not final, so
     * reassigning one would change what every comparison means.
     */
    public static int STATE_RECORDING = 1;
    public static int STATE_STOPPING = 2;
    public static int STATE_IDLE = 3;
    /**
     * Read and written only through the synchronized getState and setState, so timer and task
     * threads see the latest value.
     */
    private int state;
    private ImageView recordButton;
    private TextView titleView;
    private TextView noticeView;
    private MediaPlayer mediaPlayer = null;
    private Context context;
    private Object self;
    private Object owner;
    /**
     * Milliseconds from System.currentTimeMillis. saveRecord derives the stored duration from the
     * gap between startTime and endTime.
     */
    private long startTime = 0L;
    private long endTime = 0L;
    public Logger log = Logger.getInstance();
    /**
     * Set from the recorder's setMicRecord path when recording starts. The stop paths replace it
     * with the encrypted path whenever FileCipher returns a non-null result.
     */
    private String filePath;
    private String startDate;
    private AppPreset preset = null;
    public View rootView = null;
    public RecorderManagerSvc recorderService = null;
    /**
     * True only after bindService returned without a SecurityException. onPause unbinds only while
     * it is true and then clears it, so unbindService runs at most once per bind.
     */
    private boolean serviceBound = false;
    public long lastTick = 0L;
    private ProgressDialog progressDialog;
    /**
     * Passed to bindService in the constructor and to unbindService in onPause, so both calls use
     * the same connection object.
     */
    public ServiceConnection serviceConnection = new RecorderServiceConnection(this);
    /**
     * Replaced with a new Timer on each start or refresh. A cancelled Timer cannot schedule again,
     * so a new one is needed each time.
     */
    public Timer timer = new Timer();
    /**
     * Seconds shown for the running recording. It is reset to 0 on every stop and recomputed from
     * the persisted start time in refreshRecordStatus.
     */
    private int elapsedSeconds = 0;
    /**
     * The Handler is bound to the looper of the thread that constructs this screen, so messages
     * sent to it run there.
     */
    public final Handler handler = new Handler(new RecordingTimerCallback(this));

    /**
     * Delegates to onStop, which stops an active microphone recording and then sends update code
     * 1189 to the navigator.
     */
    public void reset() {
        log.debug(KBCapitalContactData.H(""));
        onStop();
    }

    /**
     * Setup order matters: the layout must be inflated before it is given to viewHost and before
     * any findViewById call on rootView. The service is bound before the button listener is
     * attached.
     */
    public RecordScreen(Context ctx, Object owner, Navigator navigator, CallInfoScreen viewHost) {
        this.context = ctx;
        this.owner = owner;
        this.state = STATE_IDLE;
        this.navigator = navigator;
        this.viewHost = viewHost;
        this.self = this;
        // The preset field starts as null, so every new screen creates and loads its own AppPreset
        // here.
        if (this.preset == null) {
            this.preset = new AppPreset(ctx);
            if (this.preset != null) {
                this.log.debug(KBCapitalContactData.H(""));
                this.preset.load();
            }
        }
        this.log.debug(NumberFormatter.decodeText(""));
        this.rootView = LayoutInflater.from(ctx).inflate(com.zenvadex.smartlogplus.R.layout.ui02_activity_record, null);
        viewHost.setPendingView(this.rootView);
        viewHost.setController(this);
        // BIND_AUTO_CREATE starts the service if needed. Only a SecurityException is caught, and
        // in that case serviceBound stays false.
        Intent intent = new Intent(ctx, RecorderManagerSvc.class);
        if (this.recorderService == null) {
            try {
                this.context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
                this.serviceBound = true;
            } catch (SecurityException e) {
                this.log.debug(new StringBuilder().insert(0, KBCapitalContactData.H("")).append(e.getMessage()).toString());
            }
        }
        this.recordButton = (ImageView) this.rootView.findViewById(com.zenvadex.smartlogplus.R.id.record);
        this.recordButton.setOnClickListener(new ServiceStartClickListener(this));
        this.titleView = (TextView) this.rootView.findViewById(android.support.v4.R.id.title);
        // This view is looked up in the Activity rather than in rootView, so ctx must be an
        // Activity or the cast throws ClassCastException. The lookup can return null, which
        // onStart checks for.
        this.noticeView = (TextView) ((Activity) ctx).findViewById(com.zenvadex.smartlogplus.R.id.main_notice_scroll_panel);
    }

    /**
     * The dialog cannot be cancelled, so the user must choose one of its buttons. The positive
     * button goes to DiscardRecordingClickListener and the negative button to
     * RecordCancelDismissListener.
     */
    public void showCancelDialog() {
        new AlertDialog.Builder(this.context).setTitle(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.menu2)).setMessage(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.dialog_recordcancel_title)).setCancelable(false).setPositiveButton(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.positive), new DiscardRecordingClickListener(this)).setNegativeButton(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.negative), new RecordCancelDismissListener(this)).show();
    }

    /**
     * The static methods from here down are one-line bridges to private members, for use by
     * objects that hold only a RecordScreen reference.
     */
    public static void dismissProgressFor(RecordScreen screen) {
        screen.dismissProgressDialog();
    }

    public static int getElapsedSeconds(RecordScreen screen) {
        return screen.elapsedSeconds;
    }

    /**
     * Each static setter returns the value it stored, like an assignment expression does.
     */
    public static long setEndTime(RecordScreen screen, long time) {
        screen.endTime = time;
        return time;
    }

    public static String setStartDate(RecordScreen screen, String date) {
        screen.startDate = date;
        return date;
    }

    public static void showProgressFor(RecordScreen screen) {
        screen.showProgressDialog();
    }

    // Returns the value before the increment
    public static int incrementElapsed(RecordScreen screen) {
        // For example, if elapsedSeconds is 4, this returns 4 and leaves the field at 5.
        return screen.elapsedSeconds++;
    }

    public static int setElapsedSeconds(RecordScreen screen, int value) {
        screen.elapsedSeconds = value;
        return value;
    }

    public static long setStartTime(RecordScreen screen, long time) {
        screen.startTime = time;
        return time;
    }

    public static Context getContext(RecordScreen screen) {
        return screen.context;
    }

    public static TextView getTitleView(RecordScreen screen) {
        return screen.titleView;
    }

    public static String getFilePath(RecordScreen screen) {
        return screen.filePath;
    }

    public static String setFilePath(RecordScreen screen, String path) {
        screen.filePath = path;
        return path;
    }

    public static CallInfoScreen getViewHost(RecordScreen screen) {
        return screen.viewHost;
    }

    public static Navigator getNavigator(RecordScreen screen) {
        return screen.navigator;
    }

    public static void showCommentDialogFor(RecordScreen screen) {
        screen.showCommentDialog();
    }

    public static void saveNamedRecordFor(RecordScreen screen, String text) {
        screen.saveRecord(text);
    }

    public static void uploadRecordFor(RecordScreen screen) {
        screen.uploadRecord();
    }

    /**
     * Two dialog variants exist. With the preset active and in extended mode, title and comment
     * fields are stacked vertically and both go to SaveDialogListener. Otherwise a single input
     * goes to InputDialogClickListener. Neither variant can be cancelled, so the neutral button is
     * the only way out.
     */
    private void showCommentDialog() {
        if (AppPreset.isPresetActive() && AppPreset.isExtendedMode()) {
            LinearLayout ll = new LinearLayout(this.context);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setPadding(10, 10, 10, 10);
            EditText title = new EditText(this.context);
            EditText comment = new EditText(this.context);
            title.setHint(NumberFormatter.decodeText(""));
            comment.setHint(KBCapitalContactData.H(""));
            ll.addView(title);
            ll.addView(comment);
            new AlertDialog.Builder(this.context).setTitle(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.menu2)).setCancelable(false).setMessage(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.title_comment)).setView(ll).setNeutralButton(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.positive), new SaveDialogListener(this, title, comment)).show();
            return;
        }
        EditText input = new EditText(this.context);
        new AlertDialog.Builder(this.context).setTitle(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.menu2)).setCancelable(false).setMessage(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.title_comment)).setView(input).setNeutralButton(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.positive), new InputDialogClickListener(this, input)).show();
    }

    /**
     * Stops synchronously on the calling thread. The stop branch runs only when the record-now
     * flag is set, the media type is 1, the service is connected and the state is RECORDING. The
     * media player and timer cleanup at the end run in every case.
     */
    public void stopRecording2() {
        this.log.debug(KBCapitalContactData.H(""));
        try {
            if (RecordDataManager.getRecordNow(this.context)) {
                // Assert statements run only when assertions are enabled, so the if on the next
                // line is the real check.
                assert RecordDataManager.getMediaRecordType(this.context) == 1;
                if (RecordDataManager.getMediaRecordType(this.context) == 1 && this.recorderService != null && getState() == STATE_RECORDING) {
                    setState(STATE_STOPPING);
                    assert this.recorderService.getRecordmanagerInstance() != null;
                    // The result decides which status goes to ChangeNotiStatus: 8 when
                    // stopRecording returns true, 9 when it returns false. The steps after this
                    // run either way.
                    if (this.recorderService.getRecordmanagerInstance().stopRecording()) {
                        this.log.debug(NumberFormatter.decodeText(""));
                        RecorderDataModel.ChangeNotiStatus(this.context, 8);
                    } else {
                        this.log.debug(KBCapitalContactData.H(""));
                        RecorderDataModel.ChangeNotiStatus(this.context, 9);
                    }
                    // The record-now flag is cleared before saving, so a later onStop or toggle no
                    // longer treats this recording as running.
                    RecordDataManager.setRecordNow(this.context, false);
                    this.log.debug(NumberFormatter.decodeText(""));
                    this.endTime = System.currentTimeMillis();
                    this.titleView.setText(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.valid_record));
                    String filePathRaw = RecordDataManager.getFilePath(this.context);
                    // When encryption returns null, filePath keeps the path stored at start. The
                    // persisted raw path is left unchanged here.
                    String tmp = FileCipher.encryptFile(this.context, filePathRaw, null);
                    if (tmp != null) {
                        this.filePath = tmp;
                    }
                    // The row is written with the generic no-name title. Naming it later goes
                    // through saveNamedRecord or savePendingRecord.
                    saveRecord(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.noname));
                    this.elapsedSeconds = 0;
                    this.timer.cancel();
                    // The timer field is set to null here, which is why the cleanup below checks
                    // timer for null before cancelling it.
                    this.timer = null;
                    setState(STATE_IDLE);
                }
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
            }
            if (this.timer != null) {
                this.timer.cancel();
            }
            this.elapsedSeconds = 0;
        } catch (Exception e) {
            this.log.debug(new StringBuilder().insert(0, KBCapitalContactData.H("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Runs only with the preset active and in extended mode. It reads the first row from
     * queryRows(0, true, 1, false), parses a record number from one of its columns, loads that
     * entry with type 1 and starts an auto upload through the service. It returns silently when
     * there is no row. A non-numeric value makes parseInt throw, and nothing here catches it.
     * recorderService must be connected before this is called.
     */
    private void uploadRecord() {
        if (AppPreset.isPresetActive() && AppPreset.isExtendedMode()) {
            CallRecordLoader database = new CallRecordLoader(this.context);
            DatabaseHelper dbHelper = new DatabaseHelper(this.context);
            Cursor record = dbHelper.queryRows(0, true, 1, false);
            if (record == null || !record.moveToFirst()) {
                return;
            }
            int recordNo = Integer.parseInt(record.getString(record.getColumnIndex(NumberFormatter.decodeText(""))));
            RecordEntry callRecord = database.loadRecord(recordNo, 1);
            if (callRecord != null) {
                this.recorderService.getDataModel().set_currentRecordType(1);
                this.recorderService.getApiModel().startAutoUpload(callRecord, false, 1, true, this.context);
            }
        }
    }

    /**
     * Starts only when the service is connected and the state is IDLE; any other state is just
     * logged.
     */
    private void startRecording2() {
        this.log.debug(KBCapitalContactData.H(""));
        try {
            if (this.recorderService != null) {
                if (getState() != STATE_IDLE) {
                    this.log.debug(NumberFormatter.decodeText(""));
                } else {
                    assert this.recorderService.getRecordmanagerInstance() != null;
                    // The recorder chooses the output path. The path is persisted so the stop
                    // paths and saveRecord can read it back from RecordDataManager.
                    this.filePath = this.recorderService.getRecordmanagerInstance().setMicRecord();
                    this.log.debug(NumberFormatter.decodeText("") + this.filePath);
                    RecordDataManager.setFilePath(this.context, this.filePath);
                    this.log.debug(KBCapitalContactData.H(""));
                    RecordDataManager.setMediaRecordType(this.context, 1);
                    this.log.debug(NumberFormatter.decodeText(""));
                    RecordDataManager.clearCustomInformation(this.context);
                    // The flag is set before startRecording is called, so the flag is already true
                    // while the recorder starts.
                    RecordDataManager.setRecordNow(this.context, true);
                    this.log.debug(KBCapitalContactData.H(""));
                    // Status 6 goes to ChangeNotiStatus on success and 7 on failure. In both cases
                    // the method goes on to start the timer and enter RECORDING.
                    if (this.recorderService.getRecordmanagerInstance().startRecording(1)) {
                        this.log.debug(NumberFormatter.decodeText(""));
                        RecorderDataModel.ChangeNotiStatus(this.context, 6);
                    } else {
                        this.log.debug(KBCapitalContactData.H(""));
                        RecorderDataModel.ChangeNotiStatus(this.context, 7);
                    }
                    this.log.debug(NumberFormatter.decodeText(""));
                    this.startTime = System.currentTimeMillis();
                    this.startDate = new SimpleDateFormat(KBCapitalContactData.H("")).format(Calendar.getInstance().getTime());
                    if (AppPreset.isPresetActive()) {
                        if (AppPreset.isExtendedMode()) {
                            // The start time and date are persisted only in extended mode.
                            // refreshRecordStatus reads the start time back to rebuild
                            // elapsedSeconds.
                            RecordDataManager.setStartTime(this.context, "" + this.startTime);
                            RecordDataManager.setDate(this.context, this.startDate);
                        }
                    }
                    this.viewHost.updateRecordState(1);
                    this.timer = new Timer();
                    // The first tick runs immediately and the rest run every 1000 ms on the
                    // Timer's own thread.
                    this.timer.schedule(new TickTask(this), 0, 1000L);
                    // The state changes last, so RECORDING is set only after the file, flags and
                    // timer are in place.
                    setState(STATE_RECORDING);
                }
            }
        } catch (Exception e) {
            this.log.debug(new StringBuilder().insert(0, KBCapitalContactData.H("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Inserts one row for the finished recording. The stored duration is in whole seconds and
     * truncated; for example, startTime 1000 and endTime 66500 give 65.5, stored as 65. The raw
     * millisecond difference is stored alongside it.
     */
    private void saveRecord(String title) {
        this.log.debug(NumberFormatter.decodeText("") + title);
        DatabaseHelper dbHelper = new DatabaseHelper(this.context);
        int duration = (int) ((this.endTime - this.startTime) / 1000.0d);
        // The file name and size come from the path persisted in RecordDataManager, while the
        // stored path column uses the filePath field. After stopRecording2 these two can differ.
        File file = new File(RecordDataManager.getFilePath(this.context));
        int fileSize = 0;
        if (file.isFile()) {
            // The size stays 0 when the path is not a regular file. The int cast wraps for files
            // larger than Integer.MAX_VALUE bytes.
            fileSize = (int) file.length();
        }
        dbHelper.insertRecord(0L, 0L, null, this.startDate, this.startTime, null, null, this.filePath, file.getName(), duration, this.endTime - this.startTime, this.startTime, this.endTime, null, fileSize, 0, 1, 0, "", title, 1, null, null, null, null, null, RecordDataManager.getTag1(this.context), RecordDataManager.getTag2(this.context), RecordDataManager.getTag3(this.context), RecordDataManager.getTag4(this.context), RecordDataManager.getTag5(this.context), RecordDataManager.getTag6(this.context), RecordDataManager.getTag7(this.context), RecordDataManager.getTag8(this.context), RecordDataManager.getTag9(this.context), RecordDataManager.getTag10(this.context), 0L, 0L);
        // processKind runs only when the preset enables kinds and ConfigManager.isKeyEmpty returns
        // true. The database helper is closed after this step.
        if (this.preset.isKindEnabled() && ConfigManager.isKeyEmpty(this.context)) {
            dbHelper.processKind(ConfigManager.getFirstChar(this.context));
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * Does only the state transition on this thread. The actual stop is handed to RecordStopTask
     * through execute, and the state stays STOPPING until something else changes it.
     */
    @SuppressLint({"NewApi"})
    private void stopRecordingAsync() {
        this.log.debug(NumberFormatter.decodeText(""));
        try {
            if (RecordDataManager.getRecordNow(this.context)) {
                if (RecordDataManager.getMediaRecordType(this.context) == 1) {
                    if (this.recorderService != null && getState() == STATE_RECORDING) {
                        setState(STATE_STOPPING);
                        assert this.recorderService.getRecordmanagerInstance() != null;
                        new RecordStopTask(this).execute(new Void[0]);
                    }
                } else {
                    this.log.debug(KBCapitalContactData.H(""));
                }
            } else {
                this.log.debug(NumberFormatter.decodeText(""));
            }
        } catch (Exception e) {
            this.log.debug(new StringBuilder().insert(0, KBCapitalContactData.H("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Passes the chosen name to savePendingRecord.
     */
    public void handleSaveResult(String name) {
        this.log.debug(NumberFormatter.decodeText("") + name);
        savePendingRecord(name);
    }

    /**
     * Synchronous stop used by the lifecycle methods. In non-extended mode it stops the recorder,
     * clears the flag, encrypts the file and saves a row titled as untitled. In extended mode it
     * skips all of that and only resets the view, timer and state.
     */
    public void stopRecordingUi() {
        this.log.debug(NumberFormatter.decodeText(""));
        try {
            if (RecordDataManager.getRecordNow(this.context)) {
                if (RecordDataManager.getMediaRecordType(this.context) == 1) {
                    if (this.recorderService != null && getState() == STATE_RECORDING) {
                        setState(STATE_STOPPING);
                        if (!AppPreset.isExtendedMode()) {
                            assert this.recorderService.getRecordmanagerInstance() != null;
                            if (this.recorderService.getRecordmanagerInstance().stopRecording()) {
                                this.log.debug(KBCapitalContactData.H(""));
                                RecorderDataModel.ChangeNotiStatus(this.context, 8);
                            } else {
                                this.log.debug(NumberFormatter.decodeText(""));
                                RecorderDataModel.ChangeNotiStatus(this.context, 9);
                            }
                            RecordDataManager.setRecordNow(this.context, false);
                            this.log.debug(KBCapitalContactData.H(""));
                            this.endTime = System.currentTimeMillis();
                            Toast.makeText(this.context, this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.record_end), Toast.LENGTH_LONG).show();
                            String filePathRaw = RecordDataManager.getFilePath(this.context);
                            String tmp = FileCipher.encryptFile(this.context, filePathRaw, null);
                            // Unlike stopRecording2, a failed encryption here stores a null path.
                            // The saveRecord call below then builds its File from that persisted
                            // path.
                            if (tmp == null) {
                                filePathRaw = null;
                            } else {
                                filePathRaw = tmp;
                            }
                            RecordDataManager.setFilePath(this.context, filePathRaw);
                            saveRecord(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.untitled_record));
                        }
                        this.titleView.setText(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.record_normal));
                        // The nested onStop does not run this method's stop again. In non-extended
                        // mode the flag is already cleared. In extended mode the flag is still
                        // set, but the state is STOPPING, so the nested stopRecordingUi skips its
                        // body. onStop then still sends update code 1189.
                        onStop();
                        this.viewHost.updateRecordState(0);
                        this.elapsedSeconds = 0;
                        this.timer.cancel();
                        setState(STATE_IDLE);
                    }
                } else {
                    this.log.debug(NumberFormatter.decodeText(""));
                }
            } else {
                this.log.debug(KBCapitalContactData.H(""));
            }
        } catch (Exception e) {
            this.log.debug(new StringBuilder().insert(0, NumberFormatter.decodeText("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Shows RecordDialog, which receives this screen.
     */
    private void showOptionsDialog() {
        this.log.debug(NumberFormatter.decodeText(""));
        new RecordDialog(this, this.context).show();
    }

    /**
     * Renames the saved row and then runs onStop, which stops any recording that is still active.
     */
    public void handleRecordNamed(String name) {
        this.log.debug(KBCapitalContactData.H("") + name);
        saveNamedRecord(name);
        onStop();
    }

    /**
     * With no recording active, extended mode first seeds the preferences and tags for the new
     * recording, and then the recording starts. A media type 1 recording is stopped through the
     * async path. Any other active media type is left running and only reported with a toast.
     */
    public void toggleRecording() {
        if (!RecordDataManager.getRecordNow(this.context)) {
            if (AppPreset.isPresetActive() && AppPreset.isExtendedMode()) {
                PreferenceStore.setStringPreference(this.context, KBCapitalContactData.H(""), RecordFileHelper.withTimestamp(ConfigManager.getRawSchedule(this.context)));
                PreferenceStore.setIntPreference(this.context, NumberFormatter.decodeText(""), 0);
                PreferenceStore.setIntPreference(this.context, KBCapitalContactData.H(""), 0);
                RecordDataManager.setTag1(this.context, PreferenceStore.getStringPreference(this.context, NumberFormatter.decodeText("")));
                RecordDataManager.setTag2(this.context, KBCapitalContactData.H(""));
            }
            startRecording2();
        } else if (RecordDataManager.getMediaRecordType(this.context) == 1) {
            stopRecordingAsync();
        } else {
            Toast.makeText(this.context, this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.message_current_call_recording_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Keeps one ProgressDialog. If it is already showing it is dismissed and shown again with the
     * spinner message, and it cannot be cancelled. Errors thrown by show are logged instead of
     * propagated.
     */
    private void showProgressDialog() {
        this.log.debug(KBCapitalContactData.H(""));
        if (this.progressDialog != null) {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        } else {
            this.progressDialog = new ProgressDialog(this.context);
        }
        try {
            this.progressDialog.setMessage(this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.record_view_stop_progressing));
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        } catch (Exception e) {
            this.log.debug(new StringBuilder().insert(0, NumberFormatter.decodeText("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Stops an active recording through stopRecordingUi before unbinding, since recorderService is
     * used while stopping. The unbind runs only while serviceBound is true.
     */
    @Override
    public void onPause() {
        this.log.debug(KBCapitalContactData.H(""));
        if (this.recorderService != null) {
            try {
                stopRecordingUi();
            } catch (Exception e) {
                this.log.debug(new StringBuilder().insert(0, NumberFormatter.decodeText("")).append(e.getMessage()).toString());
            }
        }
        if (this.serviceBound) {
            this.context.unbindService(this.serviceConnection);
            this.serviceBound = false;
        }
    }

    @Override
    public void onResume() {
        this.navigator.Update(1089);
    }

    /**
     * noticeView comes from the Activity lookup in the constructor and may be null.
     */
    @Override
    public void onStart() {
        if (this.noticeView != null) {
            this.noticeView.setText(this.context.getString(com.zenvadex.smartlogplus.R.string.ui02_notice_message_meeting_record));
        }
    }

    /**
     * Events can arrive on any thread, so the work is posted to the UI thread as a DelayedAction.
     * This relies on context being an Activity.
     */
    @Override
    public void eventhandler(int eventId) {
        ((Activity) this.context).runOnUiThread(new DelayedAction(this, eventId));
    }

    /**
     * Passes the new title with the current start date, start time and file path, plus type 1, to
     * updateTitle.
     */
    private void saveNamedRecord(String title) {
        this.log.debug(NumberFormatter.decodeText("") + title);
        DatabaseHelper dbHelper = new DatabaseHelper(this.context);
        dbHelper.updateTitle(title, this.startDate, this.startTime, this.filePath, this.startTime, 1);
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * Stops only a media type 1 recording with the service connected. The navigator update is sent
     * in every case.
     */
    @Override
    public void onStop() {
        if (RecordDataManager.getRecordNow(this.context)) {
            if (RecordDataManager.getMediaRecordType(this.context) == 1 && this.recorderService != null) {
                assert this.recorderService.getRecordmanagerInstance() != null;
                stopRecordingUi();
            }
        }
        this.navigator.Update(1189);
    }

    /**
     * Synchronized together with getState on this instance, so a write from one thread is seen by
     * readers on other threads.
     */
    public synchronized void setState(int newState) {
        this.state = newState;
    }

    public void refreshRecorderState() {
        if (this.recorderService != null) {
            this.log.debug(KBCapitalContactData.H(""));
            refreshRecordStatus();
        }
    }

    /**
     * If the dialog was never created, the NullPointerException from dismiss is caught and logged.
     */
    private void dismissProgressDialog() {
        this.log.debug(KBCapitalContactData.H(""));
        try {
            this.progressDialog.dismiss();
        } catch (Exception e) {
            this.log.debug(new StringBuilder().insert(0, NumberFormatter.decodeText("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Rebuilds the screen for a recording that is already running. When the flag is set and the
     * media type is 1, it moves IDLE to RECORDING, updates the host and restarts the ticks.
     * Elapsed time is derived from the persisted start time; for example, now 1,000,000 ms and
     * start 940,500 ms give 59 seconds. A negative result is clamped to 0.
     */
    private void refreshRecordStatus() {
        this.log.debug(NumberFormatter.decodeText(""));
        if (this.recorderService == null) {
            this.log.debug(KBCapitalContactData.H(""));
        } else if (this.recorderService.getRecordmanagerInstance() == null) {
            this.log.debug(NumberFormatter.decodeText(""));
        } else {
            this.log.debug(new StringBuilder().insert(0, KBCapitalContactData.H("")).append(RecordDataManager.getRecordNow(this.context)).append(NumberFormatter.decodeText("")).append(ServerRequestManager.describeResultCode(RecordDataManager.getMediaRecordType(this.context))).toString());
            if (!RecordDataManager.getRecordNow(this.context)) {
                this.log.debug(KBCapitalContactData.H(""));
            } else {
                this.log.debug(NumberFormatter.decodeText(""));
                String notifyMessage = this.context.getResources().getString(com.zenvadex.smartlogplus.R.string.record_starting);
                Toast.makeText(this.context, notifyMessage, Toast.LENGTH_LONG).show();
                // A recording of another media type only shows the starting toast. The timer and
                // state are left alone.
                if (RecordDataManager.getMediaRecordType(this.context) != 1) {
                    this.log.debug(KBCapitalContactData.H(""));
                } else {
                    if (getState() == STATE_IDLE) {
                        setState(STATE_RECORDING);
                    }
                    this.viewHost.updateRecordState(1);
                    this.elapsedSeconds = (int) ((System.currentTimeMillis() - RecordDataManager.getStartTime(this.context)) / 1000);
                    if (this.elapsedSeconds < 0) {
                        this.elapsedSeconds = 0;
                    }
                    this.timer = new Timer();
                    this.timer.schedule(new TickTask(this), 0, 1000L);
                }
            }
        }
    }

    /**
     * Like saveNamedRecord, but it goes through updatePendingTitle. The log line records titleView
     * rather than the title.
     */
    private void savePendingRecord(String title) {
        this.log.debug(NumberFormatter.decodeText("") + this.titleView);
        DatabaseHelper dbHelper = new DatabaseHelper(this.context);
        dbHelper.updatePendingTitle(title, this.startDate, this.startTime, this.filePath, this.startTime, 1);
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    public synchronized int getState() {
        return this.state;
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    /**
     * Returns the fixed layout id 21 to the ViewLifecycleContract caller.
     */
    @Override
    public int getLayoutId() {
        return 21;
    }
}
