/*
 * Shows and drives the detail page for one stored call record. The constructor inflates the
 * layout, binds the recorder service, opens the record store and loads the record's row into the
 * list-row widgets and the notice text. Listener objects receive this instance and reach its
 * actions through the public methods and static accessors. Those actions cover playback, memo
 * editing, favourite, delete, speaker, share or download, and upload; many read the shared cursor,
 * and server actions also need the bound service. Playback decrypts the recording to a private
 * copy and plays it with a MediaPlayer on the voice-call stream, and a one-second Timer task moves
 * the seek bar. onPause releases the player, stream, binding, cursor and database, and onStart
 * rebuilds them, so actions that read the cursor need the constructor or onStart to have run since
 * the last onPause.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.UIDetailCallHistoryActivity;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

@SuppressLint("NewApi")
@TargetApi(11)
public class CallDetailView implements EventHandler, ViewLifecycleContract, SensorEventListener {

	/**
	 * Each message goes to a StatusMessageHandler built around this view; Handler(Callback) binds
	 * to the looper of the thread that constructs the view.
	 */
	public final Handler uiHandler = new Handler(new StatusMessageHandler(this));

	/**
	 * Supplies the record's start time (used as recordId) and the header texts, and receives the
	 * offset, depth, mode, progress and title codes this view reports.
	 */
	private final Navigator	viewCallback;
	public String			displayName;

	private String			formattedNumber;
	private String			durationText;
	private ProgressDialog	progressDialog;
	/**
	 * Set once startPlayback finds the file; togglePlayback uses it to choose between a first
	 * start, with a password check, and pause or resume of the existing player.
	 */
	private boolean			playingRecord	= false;
	private boolean			stopped			= false;
	public MediaPlayer		player;
	/**
	 * Last known playback position in whole seconds; -1 means no position yet after a fresh start.
	 */
	private int				playedSeconds	= -1;
	/**
	 * Replaced on each startProgressTimer; pausePlayback and stopTimerAndReset cancel it and set
	 * it to null, so it is null whenever no progress updates are running.
	 */
	public Timer			progressTimer	= new Timer();

	/**
	 * The three view-mode values compared with viewMode; bindCursor also accepts the literal 4
	 * alongside modePlay and modeList.
	 */
	private final int		modePlay		= 1;
	private final int		modeInfo		= 2;
	private final int		modeList		= 3;

	/**
	 * True routes playback through the speakerphone in in-call audio mode; false keeps normal mode
	 * with the speakerphone off.
	 */
	private boolean			speakerMode		= false;
	public Logger			logger			= Logger.getInstance();
	public ContactQuery		contactsHelper	= null;
	/**
	 * Becomes true from the cursor's flag in uploadIfNeeded or from a success code in
	 * markUploaded, and never goes back to false within this view.
	 */
	private boolean			uploaded		= false;
	private boolean			recordDeleted	= false;
	/**
	 * Set by the seek bar listener through the static accessors; the next resumePlayback consumes
	 * it and seeks to seekTarget seconds.
	 */
	private boolean			seekPending		= false;
	private int				seekTarget		= 0;
	/**
	 * Playback position in milliseconds saved by pause and stop, used by resumePlayback when no
	 * seek is pending and nothing is playing.
	 */
	private int				resumePosition	= 0;
	/**
	 * Record length in seconds, read from the cursor in startPlayback; it sets the seek bar
	 * maximum and bounds seekForward and resumePlayback.
	 */
	private int				durationSeconds	= 0;
	/**
	 * Read from the cursor in bindCursor; most click handlers act only when it equals FILE_EXISTS
	 * and otherwise show the delete_already toast.
	 */
	private int				recordState		= FILE_EXISTS;
	/**
	 * Set in startPlayback and never cleared, so after the first play attempt
	 * checkPasswordThenPlay no longer prompts for a password. saveRecord declares a local of the
	 * same name that does not touch this field.
	 */
	private boolean			savedFlag		= false;
	/**
	 * Holds the single record row, moved to its first position by refreshCursor; null after
	 * onPause until onStart runs reloadCursor again.
	 */
	private Cursor			cursor			= null;

	public View				rootView;
	private AppPreset		preset;

	private	View.OnClickListener	buttonClickListener	= new ToolbarButtonClickListener(this);
	/**
	 * Which server request was sent last: 1 from sendMemoToServer, 2 from saveMemoWithUpload, 3
	 * from uploadRecord. checkUploadStatus acts on the reply only when it is 1.
	 */
	private int							pendingAction		= 0;

	/**
	 * Stays '\0' unless the plus edition has a stored config code; it is passed to
	 * DatabaseHelper.checkCursor to derive the upload flag.
	 */
	private char			configCode		= '\0';
	private boolean			detailVisible;
	private boolean			detailReady;
	private String			memoText;
	private Object			hostActivity;
	/**
	 * Always this view; handed to PresetPasswordDialog as its owner.
	 */
	private Object			dialogOwner;
	/**
	 * The open stream whose file descriptor feeds the player; it must stay open while the player
	 * reads it and is closed in onPause.
	 */
	public FileInputStream	playbackStream;
	public DatabaseHelper	recordStore		= null;
	/**
	 * Taken from the cursor on each bind and incremented by one on every successful start.
	 */
	private int				playCount		= 0;
	private NetworkHelper	dialogHelper;
	public SensorManager				sensorManager;
	public Sensor						proximitySensor;
	public boolean						proximityNear	= false;
	/**
	 * May be null at any time; every use in this class checks it first and skips the server call
	 * when it is null.
	 */
	public RecorderManagerSvc			recorderService	= null;
	public ServiceConnection			serviceConnection;
	/**
	 * True only after bindService returned without a SecurityException, so unbindService in
	 * onPause runs once for each successful bind.
	 */
	private boolean			serviceBound	= false;
	private final int		viewMode;
	private Context			appContext;
	/**
	 * The navigator's start time; every database query and upload narrows it to int.
	 */
	private long			recordId;
	public View				listRowView;
	private ImageView		speakerButton;
	private ImageView		memoIcon;
	private ImageView		favoriteIcon;
	private ImageView		uploadIcon;
	private ImageView		callTypeIcon;
	private TextView		dateView;
	private TextView		timeView;
	private TextView		titleView;
	private TextView		subtitleView;
	private TextView		playTimeView;
	private TextView		durationView;
	private ImageView		btn1Image;
	private ImageView		btn1Icon;
	private TextView		btn1Label;
	private ImageView		btn2Image;
	private ImageView		btn3Image;
	private ImageView		btn3Icon;
	private TextView		btn3Label;
	private ImageView		btn4Image;
	private ImageView		btn5Image;
	private ImageView		btn6Image;
	private ImageView		btn7Image;
	private ImageView		btn8Image;
	private EditText		memoInput;
	private ImageView		memoCancelButton;
	private ImageView		memoConfirmButton;
	private ImageView		memoClearButton;
	private ImageView		playButton;
	private ImageView		playIcon;
	private ImageView		prevButton;
	private ImageView		nextButton;
	private SeekBar			seekBar;
	private RelativeLayout	extraFuncLayout;
	private TextView		noticeView;
	private final CallInfoScreen			parentController;
	private View.OnClickListener			playbackClickListener	= new PlayerControlClickListener(this);

	private static final int				FILE_EXISTS				= 1;

	/**
	 * The order of steps matters. The root view must exist before the widgets are looked up,
	 * recordId must be set before reloadCursor queries, and the widgets must be assigned before
	 * bindCursor writes into them.
	 */
	public CallDetailView(Context context, Object hostActivity, Navigator navigator, CallInfoScreen parentController, int viewMode) {
		this.viewCallback = navigator;
		this.parentController = parentController;
		this.appContext = context;
		this.hostActivity = hostActivity;
		this.dialogOwner = this;
		this.viewMode = viewMode;

		this.logger.log(JsonRecord2.decodeText(""));

		this.rootView = LayoutInflater.from(context).inflate(R.layout.ui02_activity_detail, null);
		// The parent controller receives the root view and this controller before the rest of the
		// page is built; onStart hands both over again.
		parentController.setPendingView(this.rootView);
		parentController.setController(this);

		this.preset = new AppPreset(context);
		this.preset.load();
		this.configCode = '\0';
		// Only the plus edition with a stored, non-empty config code replaces the '\0' default;
		// any other case leaves it unchanged.
		if (AppPreset.isPlusEdition() && ConfigManager.hasConfigCode(context)) {
			String configString = ConfigManager.getConfigCode(context);
			if (configString != null && configString.length() > 0) {
				this.configCode = DatabaseHelper.toConfigChar(configString);
			}
		}

		// The shared list-row layout is reused here as the page header, with its selection check
		// box hidden.
		this.listRowView = LayoutInflater.from(context).inflate(R.layout.ui02_list_row, null);
		assert this.listRowView != null;
		LinearLayout row = (LinearLayout) this.rootView.findViewById(R.id.ui02_callinfo_info_area_list_row_data);
		row.addView(this.listRowView);

		this.serviceConnection = new CallDetailServiceConnection(this);
		Intent bindIntent = new Intent(context, RecorderManagerSvc.class);
		long startTime = SystemClock.elapsedRealtime();
		if (this.recorderService == null) {
			try {
				// BIND_AUTO_CREATE starts the recorder service if it is not running. A
				// SecurityException is only logged, serviceBound stays false, and the server
				// actions stay off until recorderService is set.
				this.appContext.bindService(bindIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
				this.serviceBound = true;
			} catch (SecurityException ex) {
				this.logger.log(XorDecoder2.decode("") + ex.getMessage());
			}
		}
		this.logger.log(JsonRecord2.decodeText("") + startTime + XorDecoder2.decode(""));

		this.speakerButton = (ImageView) this.rootView.findViewById(R.id.speaker);
		this.speakerButton.setOnClickListener(new ListDeleteClickListener(this));
		CheckBox check = (CheckBox) this.listRowView.findViewById(R.id.check);
		check.setVisibility(View.GONE);
		this.memoIcon = (ImageView) this.listRowView.findViewById(R.id.memo);
		this.favoriteIcon = (ImageView) this.listRowView.findViewById(R.id.favorite);
		this.uploadIcon = (ImageView) this.listRowView.findViewById(R.id.upload);
		this.callTypeIcon = (ImageView) this.listRowView.findViewById(R.id.calltype);
		this.dateView = (TextView) this.listRowView.findViewById(R.id.date);
		this.timeView = (TextView) this.listRowView.findViewById(R.id.time);
		this.titleView = (TextView) this.listRowView.findViewById(R.id.title);
		this.subtitleView = (TextView) this.listRowView.findViewById(R.id.ui02_callinfo_list_subtitle_text);
		this.playTimeView = (TextView) this.rootView.findViewById(R.id.playTime);
		this.durationView = (TextView) this.rootView.findViewById(R.id.duringTime);

		this.btn1Image = (ImageView) this.rootView.findViewById(R.id.ui02_btn1_image);
		this.btn1Image.setOnClickListener(this.buttonClickListener);
		this.btn1Icon = (ImageView) this.rootView.findViewById(R.id.ui02_btn1_icon);
		this.btn1Label = (TextView) this.rootView.findViewById(R.id.btn1);
		// Info mode reuses the first button as the change-title action with its own icon and
		// label.
		if (viewMode == modeInfo) {
			this.btn1Icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ui02_callinfo_func_icon_01_changetitle));
			this.btn1Label.setText(context.getString(R.string.record_detail_btn1));
		}

		this.btn2Image = (ImageView) this.rootView.findViewById(R.id.ui02_btn2_image);
		this.btn2Image.setOnClickListener(this.buttonClickListener);
		this.btn3Image = (ImageView) this.rootView.findViewById(R.id.ui02_btn3_image);
		this.btn3Image.setOnClickListener(this.buttonClickListener);
		this.btn3Icon = (ImageView) this.rootView.findViewById(R.id.ui02_btn3_icon);
		this.btn3Label = (TextView) this.rootView.findViewById(R.id.btn3);
		// The plus edition turns the third button into a share action.
		if (AppPreset.isPlusEdition()) {
			this.btn3Icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ui02_callinfo_func_icon_03_share));
			this.btn3Label.setText(context.getString(R.string.detail_btn3_plus));
		}

		this.btn4Image = (ImageView) this.rootView.findViewById(R.id.ui02_btn4_image);
		this.btn4Image.setOnClickListener(this.buttonClickListener);
		this.btn5Image = (ImageView) this.rootView.findViewById(R.id.ui02_btn5_image);
		this.btn5Image.setOnClickListener(this.buttonClickListener);
		this.btn6Image = (ImageView) this.rootView.findViewById(R.id.ui02_btn6_image);
		this.btn6Image.setOnClickListener(this.buttonClickListener);
		this.btn7Image = (ImageView) this.rootView.findViewById(R.id.ui02_btn7_image);
		this.btn7Image.setOnClickListener(this.buttonClickListener);
		this.btn8Image = (ImageView) this.rootView.findViewById(R.id.ui02_btn8_image);
		this.btn8Image.setOnClickListener(this.buttonClickListener);

		this.memoInput = (EditText) this.rootView.findViewById(R.id.ui02_callinfo_func_memo_input_text);
		this.memoCancelButton = (ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_memo_input_cancel_base);
		this.memoCancelButton.setOnClickListener(this.buttonClickListener);
		this.memoConfirmButton = (ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_memo_input_confirm_base);
		this.memoConfirmButton.setOnClickListener(this.buttonClickListener);
		this.memoClearButton = (ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_memo_input_text_clear_btn);
		// The clear button has its own listener instead of the shared toolbar one.
		this.memoClearButton.setOnClickListener(new ClearTextClickListener(this));

		this.playButton = (ImageView) this.rootView.findViewById(R.id.play);
		this.playButton.setOnClickListener(this.playbackClickListener);
		this.playIcon = (ImageView) this.rootView.findViewById(R.id.ui02_callinfo_playback_play_icon);

		this.prevButton = (ImageView) this.rootView.findViewById(R.id.prev);
		this.prevButton.setOnClickListener(this.playbackClickListener);
		this.nextButton = (ImageView) this.rootView.findViewById(R.id.next);
		this.nextButton.setOnClickListener(this.playbackClickListener);
		this.seekBar = (SeekBar) this.rootView.findViewById(R.id.seek_bar);
		this.seekBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));

		// Needs rootView, so it runs after inflation; in info mode it hides the fourth function
		// layout.
		hideExtraLayout();
		// Looked up in the hosting Activity's layout, not in rootView, so the context must be an
		// Activity that contains this panel; the cast fails on any other context.
		this.noticeView = (TextView) ((Activity) context).findViewById(R.id.main_notice_scroll_panel);
		this.recordId = navigator.getStartTime();
		this.contactsHelper = new ContactQuery(context.getContentResolver());
		// The contact cache is filled once here; nothing in this class refreshes it again.
		this.contactsHelper.refreshCache();
		this.recordStore = new DatabaseHelper(context);
		reloadCursor();
		// Gets the sensor service by a name from JsonRecord2; onPause unregisters the listener,
		// and onStart and startMediaPlayer register it again.
		this.sensorManager = (SensorManager) context.getSystemService(JsonRecord2.decodeText(""));
		// 8 = Sensor.TYPE_PROXIMITY
		this.proximitySensor = this.sensorManager.getDefaultSensor(8);
		this.sensorManager.registerListener(this, this.proximitySensor, SensorManager.SENSOR_DELAY_UI);
		long elapsed = SystemClock.elapsedRealtime() - startTime;
		this.logger.log(XorDecoder2.decode("") + elapsed + JsonRecord2.decodeText(""));
	}

	/**
	 * Builds a log line from the player and the playback fields, in three shapes: no player, a
	 * playing player with position and duration, or a stopped player. Any exception while querying
	 * the player becomes a message string instead of being thrown, so logging can never break the
	 * action that calls it.
	 */
	public String describeState() {
		String contactsQueryExecuted;
		if (this.player == null) {
			contactsQueryExecuted = XorDecoder2.decode("");
		} else {
			try {
				if (this.player.isPlaying()) {
					contactsQueryExecuted = new StringBuilder()
							.insert(0, JsonRecord2.decodeText(""))
							.append(this.player)
							.append(XorDecoder2.decode(""))
							.append(this.player.isPlaying())
							.append(JsonRecord2.decodeText(""))
							.append(this.player.getCurrentPosition())
							.append(XorDecoder2.decode(""))
							.append(this.player.getDuration())
							.append(JsonRecord2.decodeText(""))
							.append(this.recordState).append(XorDecoder2.decode(""))
							.append(this.progressDialog)
							.append(JsonRecord2.decodeText(""))
							.append(this.seekPending)
							.append(XorDecoder2.decode(""))
							.append(this.seekTarget)
							.append(JsonRecord2.decodeText(""))
							.append(this.stopped)
							.append(XorDecoder2.decode(""))
							.append(this.playingRecord)
							.append(JsonRecord2.decodeText(""))
							.append(this.speakerMode)
							.append(XorDecoder2.decode(""))
							.append(this.recordDeleted)
							.append(JsonRecord2.decodeText(""))
							.append(this.playedSeconds)
							.append(XorDecoder2.decode(""))
							.append(this.durationSeconds)
							.append(JsonRecord2.decodeText(""))
							.append(this.progressTimer)
							.append(XorDecoder2.decode("")).toString();
				} else {
					contactsQueryExecuted = new StringBuilder()
							.insert(0, JsonRecord2.decodeText("")).append(this.player)
							.append(XorDecoder2.decode("")).append(this.player.isPlaying())
							.append(JsonRecord2.decodeText(""))
							.append(this.recordState)
							.append(XorDecoder2.decode("")).append(this.progressDialog)
							.append(JsonRecord2.decodeText(""))
							.append(this.seekPending)
							.append(XorDecoder2.decode(""))
							.append(this.seekTarget)
							.append(JsonRecord2.decodeText("")).append(this.stopped)
							.append(XorDecoder2.decode("")).append(this.playingRecord)
							.append(JsonRecord2.decodeText(""))
							.append(this.speakerMode)
							.append(XorDecoder2.decode("")).append(this.recordDeleted)
							.append(JsonRecord2.decodeText(""))
							.append(this.playedSeconds)
							.append(XorDecoder2.decode("")).append(this.durationSeconds)
							.append(JsonRecord2.decodeText(""))
							.append(this.progressTimer)
							.append(XorDecoder2.decode("")).toString();
				}
			} catch (Exception ex) {
				contactsQueryExecuted = new StringBuilder()
						.insert(0, JsonRecord2.decodeText(""))
						.append(ex.getMessage()).toString();
			}
		}
		return contactsQueryExecuted;
	}

	/**
	 * A proximity reading of 0 while the player is playing blanks and locks the window. Any later
	 * reading while proximityNear is set restores it, so after playback ends near the ear the next
	 * sensor event brings the screen back.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.accuracy == 0) {
		}
		if (event.sensor.getType() == 8) {
			if (event.values[0] == 0.0F && this.player != null && this.player.isPlaying()) {
				this.proximityNear = true;
				setScreenDimmed(this.proximityNear);
			} else if (this.proximityNear) {
				this.proximityNear = false;
				setScreenDimmed(this.proximityNear);
			}
		}
	}

	/**
	 * Alpha 0 with FLAG_NOT_TOUCHABLE hides the window and ignores touches while the phone is held
	 * to the ear; the off branch reverses every flag. setAttributes is what applies the changed
	 * alpha.
	 */
	private void setScreenDimmed(boolean on) {
		if (on) {
			WindowManager.LayoutParams params = ((Activity) this.appContext).getWindow().getAttributes();
			params.alpha = 0.0F;
			((Activity) this.appContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
			((Activity) this.appContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			((Activity) this.appContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			((Activity) this.appContext).getWindow().setAttributes(params);
		} else {
			WindowManager.LayoutParams params = ((Activity) this.appContext).getWindow().getAttributes();
			params.alpha = 1.0F;
			((Activity) this.appContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
			((Activity) this.appContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			((Activity) this.appContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			((Activity) this.appContext).getWindow().setAttributes(params);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * A null recordStore means onPause ran, so the store, sensor listener and binding are made
	 * again. The cursor is always reloaded, the parent controller gets the view back and clears
	 * its lists, and onResume reports mode 1088.
	 */
	@Override
	public void onStart() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		if (this.recordStore == null) {
			// onPause released these; make them again as the constructor did
			this.recordStore = new DatabaseHelper(this.appContext);
			this.sensorManager.registerListener(this, this.proximitySensor, SensorManager.SENSOR_DELAY_UI);
			try {
				this.appContext.bindService(new Intent(this.appContext, RecorderManagerSvc.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
				this.serviceBound = true;
			} catch (SecurityException ex) {
				this.logger.log("bind failed: " + ex.getMessage());
			}
		}
		reloadCursor();
		this.parentController.setPendingView(this.rootView);
		this.parentController.setController(this);
		this.parentController.clearLists();
		this.parentController.clearAllViews();
		onResume();
	}

	/**
	 * A null or empty cursor leaves every widget untouched. Otherwise the flags choose the icons
	 * and the navigator offsets: favourite gives 5 or 6, and memo gives 3 or 4.
	 */
	private void bindCursor(Cursor source) {
		this.logger.log(XorDecoder2.decode("") + describeState());
		if (source != null && source.getCount() > 0) {
			source.getString(source.getColumnIndex(JsonRecord2.decodeText("")));
			source.getString(source.getColumnIndex(XorDecoder2.decode("")));
			String durationString = source.getString(source.getColumnIndex(JsonRecord2.decodeText("")));
			String remoteName = source.getString(source.getColumnIndex(XorDecoder2.decode("")));
			String memoText = source.getString(source.getColumnIndex(JsonRecord2.decodeText("")));
			// Upload visibility comes from DatabaseHelper.checkCursor combined with configCode,
			// not from a single column.
			boolean uploadFlag = DatabaseHelper.checkCursor(source, this.configCode);
			String countValue = source.getString(source.getColumnIndex(XorDecoder2.decode("")));
			String stateText = source.getString(source.getColumnIndex(JsonRecord2.decodeText("")));
			String callTypeValue = source.getString(source.getColumnIndex(XorDecoder2.decode("")));
			source.getLong(source.getColumnIndex(JsonRecord2.decodeText("")));
			this.playCount = source.getInt(source.getColumnIndex(XorDecoder2.decode("")));
			this.recordState = source.getInt(source.getColumnIndex(JsonRecord2.decodeText("")));
			if (this.recordState == FILE_EXISTS) {
			}
			if (uploadFlag) {
				this.uploadIcon.setVisibility(View.VISIBLE);
			} else {
				this.uploadIcon.setVisibility(View.INVISIBLE);
			}
			// The favourite column is compared with a fixed constant; a match shows the icon,
			// reports offset 5 and marks the detail ready.
			if (XorDecoder2.decode("").equals(stateText)) {
				this.favoriteIcon.setVisibility(View.VISIBLE);
				this.viewCallback.setOffset(5);
				setDetailReady(true);
			} else {
				this.favoriteIcon.setVisibility(View.INVISIBLE);
				this.viewCallback.setOffset(6);
				setDetailReady(false);
			}
			// A non-empty memo fills the memo input and shows the memo icon; an empty one hides
			// the icon and leaves the input as it was.
			if (memoText.length() > 0) {
				if (this.memoInput != null) {
					this.memoInput.setText(memoText);
				}
				this.memoIcon.setVisibility(View.VISIBLE);
				this.viewCallback.setOffset(3);
				setDetailVisible(true);
			} else {
				this.memoIcon.setVisibility(View.INVISIBLE);
				this.viewCallback.setOffset(4);
				setDetailVisible(false);
			}
			// In modes 1, 3 and 4 the parsed call type picks the icon: 2 gives outbound and 1
			// gives inbound, and any other number keeps the current icon. A non-numeric value
			// makes parseInt throw.
			if (this.viewMode == modePlay || this.viewMode == modeList || this.viewMode == 4) {
				int typeCode = Integer.parseInt(callTypeValue);
				if (typeCode == 2) {
					this.callTypeIcon.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.ui02_callinfo_outbound_icon));
				}
				if (typeCode == 1) {
					this.callTypeIcon.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.ui02_callinfo_inbound_icon));
				}
			} else {
				this.callTypeIcon.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.ui02_callinfo_nocalltype_icon));
			}
			// Date, time, title and subtitle come from the navigator, not the cursor.
			this.dateView.setText(this.viewCallback.getFooter());
			this.timeView.setText(this.viewCallback.getLabel());
			String displayLabel = remoteName;
			if (displayLabel == null) {
				displayLabel = this.appContext.getResources().getString(R.string.noname);
			}
			String safeName = JsonRecord2.decodeText("").equals(displayLabel)
					? this.appContext.getResources().getString(R.string.noname) : displayLabel;
			if ("".equals(safeName)) {
				this.appContext.getResources().getString(R.string.noname);
			}
			this.titleView.setText(this.viewCallback.getTitle());
			this.subtitleView.setText(this.viewCallback.getSubtitle());
			// formattedNumber gets the same formatted duration as the duration view, and
			// durationText the formatted count. updateNotice reads both, so it has to run after
			// these assignments.
			this.durationView.setText(TimeFormatUtil.formatDuration(durationString));
			this.formattedNumber = TimeFormatUtil.formatDuration(durationString);
			this.durationText = NumberFormatter.formatCount(countValue);
			updateNotice();
		}
	}

	/**
	 * Passes the record id twice in the bundle, once as a long and once as its decimal string,
	 * under two keys.
	 */
	private void openCallHistory() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		Intent intent = new Intent(this.appContext, UIDetailCallHistoryActivity.class);
		Bundle bundle = new Bundle();
		bundle.putLong(JsonRecord2.decodeText(""), this.recordId);
		bundle.putString(XorDecoder2.decode(""), String.valueOf(this.recordId));
		intent.putExtras(bundle);
		this.appContext.startActivity(intent);
	}

	/**
	 * Clears the progress UI and returns audio to normal before the player is released. The
	 * position is saved only if the player was playing, and player is null afterwards, so the next
	 * togglePlayback starts again through checkPasswordThenPlay.
	 */
	public void stopPlayback() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		stopTimerAndReset();

		AudioManager audio = (AudioManager) this.appContext.getSystemService(XorDecoder2.decode(""));
		audio.setSpeakerphoneOn(false);
		audio.setMode(AudioManager.MODE_NORMAL);

		this.logger.log(JsonRecord2.decodeText(""));
		if (this.player != null) {
			if (this.player.isPlaying()) {
				this.resumePosition = this.player.getCurrentPosition();
				this.logger.log(XorDecoder2.decode("") + this.resumePosition + JsonRecord2.decodeText(""));
			}
			this.player.stop();
			this.player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
			this.player.release();
			this.player = null;
		}
	}

	/**
	 * Toggles the saved flag. The stored value, compared with a constant, gives the current state;
	 * the opposite is written (0 clears, 1 sets), and the local savedFlag is flipped to match. For
	 * example, a saved record writes 0, hides the icon, shows save_cancel and reports offset 6.
	 */
	private void saveRecord() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		String saveFlag = this.cursor.getString(this.cursor.getColumnIndex(XorDecoder2.decode("")));
		boolean savedFlag;
		if (JsonRecord2.decodeText("").equals(saveFlag)) {
			savedFlag = false;
		} else {
			savedFlag = true;
		}
		if (savedFlag) {
			this.recordStore.saveValue(this.recordId, 0);
		} else {
			this.recordStore.saveValue(this.recordId, 1);
		}
		savedFlag = !savedFlag;
		if (savedFlag) {
			this.favoriteIcon.setVisibility(View.VISIBLE);
			Toast t = Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT);
			t.show();
			this.viewCallback.setOffset(5);
		} else {
			this.favoriteIcon.setVisibility(View.INVISIBLE);
			Toast t = Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.save_cancel), Toast.LENGTH_SHORT);
			t.show();
			this.viewCallback.setOffset(6);
		}
		// The cursor is re-queried so it reflects the write before uploadRecord reads its columns.
		refreshCursor();
		uploadRecord();
	}

	/**
	 * savedFlag is set before the file check, so even a missing file turns off later password
	 * prompts. The encrypted file is decrypted to a copy in the app's files directory with the
	 * same extension, and only a non-null, non-empty result path starts playback.
	 */
	public void startPlayback() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		this.savedFlag = true;
		String filePath = this.cursor.getString(this.cursor.getColumnIndex(XorDecoder2.decode("")));
		File file = new File(filePath);

		if (file != null && file.exists()) {
			((Activity) this.appContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			this.playingRecord = true;
			this.playedSeconds = -1;

			showProgress();
			String outputPath = this.appContext.getFilesDir() + XorDecoder2.decode("") + RecordFileHelper.getFileExtension(filePath);
			String decodedPath = FileCipher.decryptToCopy(this.appContext, filePath, outputPath);
			dismissProgress();

			if (decodedPath == null) {
				this.logger.log(JsonRecord2.decodeText(""));
			} else if (decodedPath.length() <= 0) {
				this.logger.log(XorDecoder2.decode(""));
			} else {
				this.logger.log(JsonRecord2.decodeText("") + outputPath);
				startMediaPlayer(outputPath, this.appContext);
				this.playIcon.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.ui02_callinfo_playback_icon_15_pause));
				startProgressTimer();
				// Each successful start calls executeCode for this record and counts the play in
				// playCount.
				this.recordStore.executeCode((int) this.recordId);
				this.playCount += 1;
				// The seek bar maximum is in seconds, the same unit updateSeekProgress writes as
				// progress.
				this.durationSeconds = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex(XorDecoder2.decode(""))));
				this.seekBar.setMax(this.durationSeconds);
			}
		} else {
			Toast t = Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.valid_file_delete), Toast.LENGTH_LONG);
			t.show();
		}
	}

	/**
	 * A non-cancelable yes or no dialog; the positive and negative choices are handled by listener
	 * objects given this view.
	 */
	private void showSpeakerDialog() {
		this.logger.log(XorDecoder2.decode("") + describeState());

		AlertDialog.Builder alert = new AlertDialog.Builder(this.appContext);
		alert.setMessage(this.appContext.getResources().getString(R.string.speaker_title))
			.setCancelable(false)
			.setPositiveButton(this.appContext.getResources().getString(R.string.positive), new CouponConfirmListener(this))
			.setNegativeButton(this.appContext.getResources().getString(R.string.negative), new CancelAlertListener(this));
		AlertDialog dialog1 = alert.create();
		dialog1.show();
	}

	/**
	 * Sends a mode-0 update with no memo when the record has a non-empty path and the service is
	 * present. An empty path shows the not-yet-uploaded toast only outside the plus edition, and a
	 * path without a service does nothing.
	 */
	private void uploadRecord() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		this.pendingAction = 3;
		String filePath = this.cursor.getString(this.cursor.getColumnIndex(JsonRecord2.decodeText("")));
		if (filePath != null && !XorDecoder2.decode("").equals(filePath) && filePath.length() > 0) {
			if (this.recorderService != null) {
				assert this.recorderService.getApiModel() != null;
				this.recorderService.getApiModel().updateRecord(filePath, 0, null,
					this.cursor.getString(this.cursor.getColumnIndex(JsonRecord2.decodeText(""))),
					this.appContext);
			}
		} else if (!AppPreset.isPlusEdition()) {
			Toast.makeText(this.appContext, this.appContext.getString(R.string.detail_not_yet_upload), Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * The screen is restored before the sensor listener is removed, so it cannot stay blank. Then
	 * the timer, audio mode, player, stream, service registration, binding, screen-on flag, cursor
	 * and store are released in turn; each step checks its own field, so a second call does no
	 * harm.
	 */
	@Override
	public void onPause() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		this.proximityNear = false;
		setScreenDimmed(false);
		if (this.sensorManager != null) {
			this.sensorManager.unregisterListener(this);
		}

		stopTimerAndReset();

		AudioManager audio = (AudioManager) this.appContext.getSystemService(XorDecoder2.decode(""));
		audio.setSpeakerphoneOn(false);
		audio.setMode(AudioManager.MODE_NORMAL);
		if (this.player != null) {
			this.player.stop();
			this.player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
			this.player.release();
			this.player = null;
		}
		if (this.playbackStream != null) {
			try {
				this.playbackStream.close();
			} catch (IOException ex) {
				this.logger.log(JsonRecord2.decodeText("") + ex.getMessage());
			}
			this.playbackStream = null;
		}
		if (this.recorderService != null) {
			try {
				// Removes this view from the service's API model before unbinding; a failure is
				// only logged so the rest of the cleanup still runs.
				this.recorderService.getApiModel().DelView(this);
			} catch (Exception ex) {
				this.logger.log(XorDecoder2.decode("") + ex.getMessage());
			}
		}
		if (this.serviceBound) {
			this.appContext.unbindService(this.serviceConnection);
			this.serviceBound = false;
		}
		((Activity) this.appContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (this.cursor != null) {
			this.cursor.close();
			this.cursor = null;
		}
		if (this.recordStore != null) {
			this.recordStore.close();
			this.recordStore = null;
		}
	}

	/**
	 * Chooses the start position in milliseconds. A pending seek wins: seekTarget 42 gives 42000
	 * and playedSeconds 42. Next comes the current position if playing, otherwise resumePosition.
	 * A saved position past the end starts over: 95000 with a 90-second record gives 0.
	 */
	private void resumePlayback() {
		this.logger.log(XorDecoder2.decode("") + describeState());

		int position = 0;
		if (this.seekPending) {
			position = this.seekTarget * 1000;
			this.playedSeconds = this.seekTarget;
			this.seekPending = false;
		} else if (this.player != null && this.player.isPlaying()) {
			position = this.player.getCurrentPosition();
		} else {
			position = this.resumePosition;
			if (position > this.durationSeconds * 1000) {
				position = 0;
			}
			this.logger.log(
				JsonRecord2.decodeText("") + this.seekTarget
				+ XorDecoder2.decode("") + position
				+ JsonRecord2.decodeText("") + this.playedSeconds
				+ XorDecoder2.decode("") + this.durationSeconds
				+ JsonRecord2.decodeText("") + this.resumePosition
				+ XorDecoder2.decode(""));
		}
		// Player exceptions are only logged, and the pause icon, timer and screen-on flag are set
		// after the try whether or not start succeeded.
		try {
			if (this.speakerMode) {
				this.speakerButton.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.speaker_red));
				AudioManager audio = (AudioManager) this.appContext.getSystemService(JsonRecord2.decodeText(""));
				audio.setMode(AudioManager.MODE_IN_CALL);
				audio.setSpeakerphoneOn(true);
				this.logger.log(XorDecoder2.decode(""));
				if (this.player != null) {
				}
			} else {
				this.speakerButton.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.speaker));
				AudioManager audio = (AudioManager) this.appContext.getSystemService(JsonRecord2.decodeText(""));
				audio.setSpeakerphoneOn(false);
				audio.setMode(AudioManager.MODE_NORMAL);
				this.logger.log(XorDecoder2.decode(""));
				// In normal mode the stream type is set only while the player is not playing.
				if (this.player != null && !this.player.isPlaying()) {
					this.player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
				}
			}
			if (this.player != null) {
				this.player.seekTo(position);
				this.player.start();
			}
		} catch (IllegalArgumentException e) {
			this.logger.log(JsonRecord2.decodeText("") + e.getMessage());
		} catch (IllegalStateException e) {
			this.logger.log(XorDecoder2.decode("") + e.getMessage());
		}
		this.playIcon.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.ui02_callinfo_playback_icon_15_pause));
		startProgressTimer();
		((Activity) this.appContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * A non-cancelable confirmation; the yes and no choices go to listener objects given this
	 * view.
	 */
	public void showDeleteDialog() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());

		AlertDialog.Builder alert = new AlertDialog.Builder(this.appContext);
		alert.setMessage(this.appContext.getResources().getString(R.string.detail_delete_message))
			.setCancelable(false)
			.setPositiveButton(this.appContext.getResources().getString(R.string.detail_delete_yes), new ConfirmDialogListener(this))
			.setNegativeButton(this.appContext.getResources().getString(R.string.detail_delete_no), new CallDetailDeleteCancelClickListener(this));
		AlertDialog dialog1 = alert.create();
		dialog1.show();
	}

	/**
	 * Only a playing player saves its position and pauses. The timer is cancelled and the
	 * screen-on flag cleared in every case, and the play-time text is left as it was.
	 */
	private void pausePlayback() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		if (this.player != null && this.player.isPlaying()) {
			this.resumePosition = this.player.getCurrentPosition();
			this.logger.log(JsonRecord2.decodeText("") + this.resumePosition + XorDecoder2.decode(""));
			this.player.pause();
			this.playIcon.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.ui02_callinfo_playback_icon_14_play));
			if (this.speakerMode) {
				this.speakerButton.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.speaker_red));
			} else {
				this.speakerButton.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.speaker));
			}
		}
		if (this.progressTimer != null) {
			this.progressTimer.cancel();
			this.progressTimer = null;
		}
		((Activity) this.appContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * A column compared with a constant decides whether a second dialog about deleting the saved
	 * file is shown or the file is deleted at once.
	 */
	private void confirmDelete() {
		this.logger.log(XorDecoder2.decode("") + describeState());

		String phone = this.cursor.getString(this.cursor.getColumnIndex(JsonRecord2.decodeText("")));
		boolean hasPhone = !XorDecoder2.decode("").equals(phone);
		if (hasPhone) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this.appContext);
			alert.setMessage(this.appContext.getResources().getString(R.string.delete_save_file_title))
				.setCancelable(false)
				.setPositiveButton(this.appContext.getResources().getString(R.string.detail_delete_yes), new RecordFileDeleteListener(this))
				.setNegativeButton(this.appContext.getResources().getString(R.string.detail_delete_no), new CallDetailFileDeleteCancelClickListener(this));
			AlertDialog dialog1 = alert.create();
			dialog1.show();
		} else {
			deleteRecordFile();
		}
	}

	/**
	 * After the first play attempt, or when password type 1 is not set, playback starts directly.
	 * Otherwise only the password dialog is shown, with dialogOwner and type 1, and playback does
	 * not start here.
	 */
	private void checkPasswordThenPlay() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		if (this.savedFlag) {
			startPlayback();
		} else if (Password.isProtected(this.appContext, 1)) {
			this.logger.log(JsonRecord2.decodeText(""));
			PresetPasswordDialog dialogView = new PresetPasswordDialog(this.dialogOwner, this.appContext, 1);
			dialogView.show();
		} else {
			startPlayback();
		}
	}

	/**
	 * A playing player is stopped and released first. The path column is chosen by
	 * DatabaseHelper.verbose, only a regular file is deleted and anything else is logged, and
	 * insertLong runs for the record either way before onStop reports to the navigator.
	 */
	private void deleteRecordFile() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		if (this.player != null && this.player.isPlaying()) {
			this.player.stop();
			this.player.release();
			this.player = null;
			this.progressTimer.cancel();
		}

		String phone = "";
		if (DatabaseHelper.verbose) {
			String fullPath = this.cursor.getString(DatabaseHelper.columnIndexOf(this.cursor, JsonRecord2.decodeText("")));
			phone = fullPath;
		} else {
			String modePath = this.cursor.getString(DatabaseHelper.columnIndexOf(this.cursor, XorDecoder2.decode("")));
			phone = modePath;
		}
		File file = new File(phone);
		if (file != null) {
			if (file.isFile()) {
				file.delete();
			} else {
				this.logger.log(JsonRecord2.decodeText("") + phone + XorDecoder2.decode(""));
			}
		} else {
			this.logger.log(JsonRecord2.decodeText("") + phone + XorDecoder2.decode(""));
		}
		this.recordStore.insertLong(this.recordId);
		onStop();
	}

	/**
	 * refreshCursor must come first, because bindCursor reads the cursor it leaves at the first
	 * row.
	 */
	private void reloadCursor() {
		long start = SystemClock.elapsedRealtime();
		this.logger.log(XorDecoder2.decode("") + describeState());
		refreshCursor();
		bindCursor(this.cursor);
		long elapsed = SystemClock.elapsedRealtime() - start;
		String msg = JsonRecord2.decodeText("") + elapsed + XorDecoder2.decode("");
		this.logger.log(msg);
	}

	/**
	 * Flips speakerMode and applies it right away. On sets normal mode, then in-call mode with the
	 * speakerphone, and reports offset 1. Off turns the speakerphone off, sets normal mode, keeps
	 * the player on the voice-call stream and reports offset 2.
	 */
	private void toggleSpeaker() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (!this.speakerMode) {
			this.speakerMode = true;
		} else {
			this.speakerMode = false;
		}
		if (this.speakerMode) {
			this.speakerButton.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.speaker_red));
			AudioManager audio = (AudioManager) this.appContext.getSystemService(XorDecoder2.decode(""));
			audio.setMode(AudioManager.MODE_NORMAL);
			audio.setMode(AudioManager.MODE_IN_CALL);
			audio.setSpeakerphoneOn(true);
			this.logger.log(JsonRecord2.decodeText(""));
			this.viewCallback.setOffset(1);
		} else {
			this.speakerButton.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.speaker));
			AudioManager audio = (AudioManager) this.appContext.getSystemService(XorDecoder2.decode(""));
			audio.setSpeakerphoneOn(false);
			audio.setMode(AudioManager.MODE_NORMAL);
			this.logger.log(JsonRecord2.decodeText(""));
			if (this.player != null) {
				this.player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
			}
			this.viewCallback.setOffset(2);
		}
	}

	/**
	 * Shows the record's name with the call description; yes hands the stored number to
	 * PhoneDialListener.
	 */
	private void showCallDesc() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		String name = this.cursor.getString(this.cursor.getColumnIndex(XorDecoder2.decode("")));
		final String phoneNumber = this.cursor.getString(this.cursor.getColumnIndex(JsonRecord2.decodeText("")));

		AlertDialog.Builder alert = new AlertDialog.Builder(this.appContext);
		alert.setMessage(name + this.appContext.getResources().getString(R.string.detail_call_desc))
			.setCancelable(false)
			.setPositiveButton(this.appContext.getResources().getString(R.string.yes), new PhoneDialListener(this, phoneNumber))
			.setNegativeButton(this.appContext.getResources().getString(R.string.no), new CancelOnClickListener(this));
		AlertDialog dialog1 = alert.create();
		dialog1.show();
	}
	/**
	 * Depth 0 becomes 1, and any other depth becomes 0.
	 */
	private void toggleFavorite() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (this.viewCallback.getDepth() == 0) {
			this.viewCallback.setDepth(1);
		} else {
			this.viewCallback.setDepth(0);
		}
	}

	/**
	 * The old cursor is closed before it is replaced so it cannot leak. Mode 1 uses queryById2 and
	 * the other modes use queryById. moveToFirst positions the cursor on its single row; later
	 * column reads on an empty result throw CursorIndexOutOfBoundsException.
	 */
	private void refreshCursor() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (this.cursor != null) {
			this.cursor.close();
			this.cursor = null;
		}

		if (this.viewMode == modePlay) {
			this.cursor = this.recordStore.queryById2((int) this.recordId);
		} else {
			this.cursor = this.recordStore.queryById((int) this.recordId);
		}
		this.logger.log(XorDecoder2.decode("") + DatabaseHelper.dumpCursorRows(this.cursor, false));
		if (this.cursor != null) {
			this.cursor.moveToFirst();
		}
	}

	/**
	 * Password type 3 guards deletion; without it the delete dialog opens directly.
	 */
	private void checkDeletePassword() {
		this.logger.log(XorDecoder2.decode("") + describeState());

		if (Password.isProtected(this.appContext, 3)) {
			this.logger.log(JsonRecord2.decodeText(""));
			PresetPasswordDialog dialogView = new PresetPasswordDialog(this.dialogOwner, this.appContext, 3);
			dialogView.show();
		} else {
			showDeleteDialog();
		}
	}

	/**
	 * A record that already has a real name, neither empty nor the noname text, only gets a toast.
	 * Otherwise an intent on the contacts URI is started, with the stored fields and the name as
	 * extras.
	 */
	private void addContact() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		String displayName = this.cursor.getString(this.cursor.getColumnIndex(XorDecoder2.decode("")));

		if (displayName != null && !"".equals(displayName) && !displayName.equals(this.appContext.getResources().getString(R.string.noname))) {
			Toast t = Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.valid_add_contact), Toast.LENGTH_LONG);
			t.show();
		} else {
			String folder = this.cursor.getString(this.cursor.getColumnIndex(JsonRecord2.decodeText("")));
			String mimeType = this.cursor.getString(this.cursor.getColumnIndex(XorDecoder2.decode("")));
			Intent intent = new Intent(JsonRecord2.decodeText(""), ContactsContract.Contacts.CONTENT_URI);
			Bundle bundle = new Bundle();
			bundle.putString(XorDecoder2.decode(""), folder);
			bundle.putString(JsonRecord2.decodeText(""), displayName);
			bundle.putString(XorDecoder2.decode(""), mimeType);
			intent.putExtras(bundle);
			this.appContext.startActivity(intent);
		}
	}

	private void logState() {
		this.logger.log(XorDecoder2.decode("") + describeState());
	}

	/**
	 * Exceptions are swallowed, for example when showProgress never ran and progressDialog is
	 * still null.
	 */
	private void dismissProgress() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		try {
			this.progressDialog.dismiss();
		} catch (Exception ex) {
			this.logger.log(JsonRecord2.decodeText("") + ex.getMessage());
		}
	}

	/**
	 * Not playing a record starts with the password check. A live player pauses if playing and
	 * resumes if not. A released player, as after stopPlayback, starts over. Any exception is
	 * logged and shown in a toast with the bluetooth hint.
	 */
	private void togglePlayback() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		try {
			if (!this.playingRecord) {
				checkPasswordThenPlay();
			} else if (this.player != null) {
				if (this.player.isPlaying()) {
					pausePlayback();
				} else {
					resumePlayback();
				}
			} else {
				checkPasswordThenPlay();
			}
		} catch (Exception ex) {
			this.logger.log(JsonRecord2.decodeText("") + ex.getMessage());
			Toast t = Toast.makeText(this.appContext, ex.getLocalizedMessage() + XorDecoder2.decode("") + this.appContext.getResources().getString(R.string.valid_bluetooth),
					Toast.LENGTH_SHORT);
			t.show();
		}
	}

	/**
	 * Each call creates a new dialog, and the field keeps only the latest, which is the one
	 * dismissProgress closes.
	 */
	private void showProgress() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		this.progressDialog = new ProgressDialog(this.appContext);
		this.progressDialog.setMessage(this.appContext.getResources().getString(R.string.decoding));
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.show();
	}

	public boolean isSpeakerMode() {
		return this.speakerMode;
	}

	public void setSpeakerMode(boolean enabled) {
		this.speakerMode = enabled;
	}

	/**
	 * Returns null when the file does not exist; startDownload calls it before its own existence
	 * check.
	 */
	private String fileNameOf(String fullPath) {
		File file = new File(fullPath);
		boolean hasFile = file.exists();
		String name=null;
		if (hasFile) {
			name = file.getName();
		}
		return name;
	}

	/**
	 * Result code 1000 counts as success. With pendingAction 1 the memo is saved locally; for 2
	 * and 3 nothing more happens here.
	 */
	public void checkUploadStatus() {
		if (this.recorderService != null) {
			this.logger.log(XorDecoder2.decode(""));
			int code = this.recorderService.getApiModel().getResultCode();
			if (code == 1000) {
				this.logger.log(JsonRecord2.decodeText("") + code);
				if (this.pendingAction != 3) {
					if (this.pendingAction == 1) {
						saveMemoLocally();
					}
				}
			}
		} else {
			this.logger.log(XorDecoder2.decode(""));
		}
	}

	/**
	 * On code 1000 the memo input is stored locally, whatever pendingAction holds.
	 */
	private void checkDownloadStatus() {
		if (this.recorderService != null) {
			this.logger.log(XorDecoder2.decode(""));
			int code = this.recorderService.getApiModel().getResultCode();
			if (code == 1000) {
				this.logger.log(JsonRecord2.decodeText("") + code);
				saveMemoFromInput();
			}
		} else {
			this.logger.log(XorDecoder2.decode(""));
		}
	}

	/**
	 * When the file exists a spinner is shown and the conversion runs on a new thread with the
	 * path, the file name and a constant. A missing file does nothing, and exceptions are only
	 * logged.
	 */
	private void startDownload() {
		try {
			String filePath = this.cursor.getString(this.cursor.getColumnIndex(XorDecoder2.decode("")));
			String fileName = fileNameOf(filePath);
			JsonRecord2.decodeText("");
			File file = new File(filePath);
			if (file != null && file.exists()) {
				showProgress();
				new Thread(new AudioConvertTask(this, this.appContext, filePath, fileName, XorDecoder2.decode(""))).start();
			}
		} catch (Exception e) {
			this.logger.log(JsonRecord2.decodeText("") + e.getMessage());
		}
	}

	/**
	 * Unlike pausePlayback it also clears the play-time text and shows the play icon, and it never
	 * touches the player.
	 */
	private void stopTimerAndReset() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (this.progressTimer != null) {
			this.progressTimer.cancel();
		}
		this.playTimeView.setText(XorDecoder2.decode(""));
		this.progressTimer = null;
		this.playIcon.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.ui02_callinfo_playback_icon_14_play));
		if (this.speakerMode) {
			this.speakerButton.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.speaker_red));
		} else {
			this.speakerButton.setImageDrawable(this.appContext.getResources().getDrawable(R.drawable.speaker));
		}
	}

	/**
	 * Converts the position from milliseconds to whole seconds, so 65400 ms shows as 65 on the
	 * seek bar and in the time text.
	 */
	private void updateSeekProgress() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (this.player != null) {
			int posSeconds = this.player.getCurrentPosition() / 1000;
			this.playedSeconds = posSeconds;
			this.logger.log(XorDecoder2.decode("") + this.playedSeconds + JsonRecord2.decodeText(""));
			this.seekBar.setProgress(posSeconds);
			this.playTimeView.setText(TimeFormatUtil.formatDuration(String.valueOf(posSeconds)));
		}
	}

	/**
	 * Writes the bytes to a temp file in the cache directory and plays it. If createTempFile
	 * fails, temp stays null and nothing plays. deleteOnExit is a second removal path next to the
	 * explicit delete.
	 */
	private void writeTempFile(byte[] data, String prefix, String suffix, Context context) {
		this.logger.log(XorDecoder2.decode("") + describeState());
		File temp = null;
		try {
			temp = File.createTempFile(prefix, suffix, context.getCacheDir());
			temp.deleteOnExit();
			FileOutputStream fos = new FileOutputStream(temp);
			fos.write(data);
			fos.close();
		} catch (IOException ex) {
			this.logger.log(JsonRecord2.decodeText("") + ex.getMessage());
		}
		if (temp != null && temp.getAbsolutePath().length() > 0) {
			startMediaPlayer(temp.getAbsolutePath(), context);
			// The player reads the open stream; the decrypted copy leaves the cache at once.
			temp.delete();
		} else {
			this.logger.log(XorDecoder2.decode(""));
		}
	}
	/**
	 * Pauses, moves 5 s ahead and starts again. Past the end it clamps to the last second: 87000
	 * ms with a 90-second record gives 92000, 92 is more than 90, so it seeks to 89000. Integer
	 * division lets 90500 through, since 90 is not more than 90.
	 */
	public void seekForward() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (this.player != null) {
			this.player.pause();
			int seek = this.player.getCurrentPosition() + 5000;
			if (seek / 1000 > this.durationSeconds) {
				seek = (this.durationSeconds - 1) * 1000;
			}
			this.playedSeconds = seek / 1000;
			this.player.seekTo(seek);
			this.player.start();
		}
	}

	/**
	 * Moves 5 s back and clamps at the start, so 3000 ms becomes 0.
	 */
	public void seekBackward() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (this.player != null) {
			this.player.pause();
			int seek = this.player.getCurrentPosition() - 5000;
			if (seek < 0) {
				seek = 0;
			}
			this.playedSeconds = seek / 1000;
			this.player.seekTo(seek);
			this.player.start();
		}
	}

	/**
	 * A non-cancelable notice with a single neutral button handled by a listener object.
	 */
	private void showUploadDeniedDialog() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		AlertDialog.Builder b = new AlertDialog.Builder(this.appContext);
		b.setMessage(this.appContext.getResources().getString(R.string.ui02_detail_view_upload_access_deny_message))
			.setCancelable(false)
			.setTitle(this.appContext.getResources().getString(R.string.menu2))
			.setNeutralButton(this.appContext.getResources().getString(R.string.positive), new UploadDeniedCancelListener(this));
		AlertDialog popup = b.create();
		popup.show();
	}

	/**
	 * A cursor flag of 1 marks the record as uploaded for good. Otherwise, with a service present,
	 * the record is loaded as type 1 in info mode or type 0 in the other modes. The data model
	 * gets the same type before uploadRecord is called.
	 */
	private void uploadIfNeeded() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (!this.uploaded && Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex(XorDecoder2.decode("")))) == 1) {
			this.uploaded = true;
		}
		if (!this.uploaded) {
			if (this.recorderService != null) {
				assert this.recorderService.getApiModel() != null;
				if (this.viewMode == modeInfo) {
					CallRecordLoader loader = new CallRecordLoader(this.appContext);
					RecordEntry record = loader.loadRecord((int) this.recordId, 1);
					assert record != null;
					this.recorderService.getDataModel().set_currentRecordType(1);
					this.recorderService.getApiModel().uploadRecord(record, true, 1, false, this.appContext);
				} else {
					CallRecordLoader loader = new CallRecordLoader(this.appContext);
					RecordEntry record = loader.loadRecord((int) this.recordId, 0);
					assert record != null;
					this.recorderService.getDataModel().set_currentRecordType(0);
					this.recorderService.getApiModel().uploadRecord(record, true, 0, false, this.appContext);
				}
			}
		} else {
			Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.detail_already_uploaded), Toast.LENGTH_LONG).show();
		}
	}

	public void addContactAction() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		addContact();
	}

	/**
	 * Any previous player is released before a new one is made. Both branches use the voice-call
	 * stream at volume 10; only the speaker branch turns the speakerphone on. prepare is
	 * synchronous, so start follows at once, and the proximity listener is registered again
	 * because onPause removes it. Only IOException is caught here.
	 */
	private void startMediaPlayer(String filePath, Context context) {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		try {
			if (this.player != null) {
				this.logger.log(XorDecoder2.decode(""));
				if (this.player.isPlaying()) {
					this.player.stop();
				}
				this.player.release();
				this.player = null;
			}
			this.player = new MediaPlayer();
			if (this.player == null) {
				this.logger.log(JsonRecord2.decodeText(""));
			} else {
				// The player gets the stream's file descriptor rather than a path, so the stream
				// has to stay open until onPause closes it.
				this.playbackStream = new FileInputStream(filePath);
				this.player.setDataSource(this.playbackStream.getFD());
				if (this.speakerMode) {
					AudioManager audio = (AudioManager) context.getSystemService(XorDecoder2.decode(""));
					audio.setMode(AudioManager.MODE_NORMAL);
					this.logger.log(JsonRecord2.decodeText(""));
					this.player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
					audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 10, 0);
					audio.setSpeakerphoneOn(true);
					this.logger.log(XorDecoder2.decode(""));
					this.speakerButton.setImageDrawable(context.getResources().getDrawable(R.drawable.speaker_red));
				} else {
					this.speakerButton.setImageDrawable(context.getResources().getDrawable(R.drawable.speaker));
					AudioManager audio = (AudioManager) context.getSystemService(JsonRecord2.decodeText(""));
					audio.setMode(AudioManager.MODE_NORMAL);
					audio.setSpeakerphoneOn(false);
					this.logger.log(XorDecoder2.decode(""));
					this.player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
					audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 10, 0);
				}
				this.player.setOnCompletionListener(new CallDetailPlaybackCompletionListener(this));
				this.player.prepare();
				this.player.start();
				if (this.sensorManager != null) {
					this.sensorManager.registerListener(this, this.proximitySensor, SensorManager.SENSOR_DELAY_UI);
				}
			}
		} catch (IOException e) {
			this.logger.log(JsonRecord2.decodeText("") + e.getMessage());
		}
	}

	/**
	 * Any exception is ignored, for example when the cursor is null after onPause, and the depth
	 * is then left unchanged.
	 */
	public void loadMemoText() {
		try {
			this.memoInput.setText(this.cursor.getString(this.cursor.getColumnIndex(JsonRecord2.decodeText(""))));
			this.viewCallback.setDepth(0);
		} catch (Exception e) {
		}
	}

	/**
	 * Sends memoText as a mode-1 update when the record has a non-empty path and the service is
	 * present. An empty path saves locally at once, and a path without a service does nothing.
	 */
	private void sendMemoToServer() {
		this.pendingAction = 1;
		String filePath = this.cursor.getString(this.cursor.getColumnIndex(JsonRecord2.decodeText("")));
		if (filePath != null && !XorDecoder2.decode("").equals(filePath) && filePath.length() > 0) {
			if (this.recorderService != null) {
				assert this.recorderService.getApiModel() != null;
				this.recorderService.getApiModel().updateRecord(filePath, 1, this.memoText,
					this.cursor.getString(this.cursor.getColumnIndex(JsonRecord2.decodeText(""))),
					this.appContext);
			}
		} else {
			saveMemoLocally();
		}
	}

	/**
	 * With the file present, the notice joins the detail1 text, constants, formattedNumber,
	 * durationText and the detail2 text; otherwise it shows delete_already.
	 */
	private void updateNotice() {
		this.logger.log(JsonRecord2.decodeText(""));
		if (this.recordState == FILE_EXISTS) {
			String header = this.appContext.getResources().getString(R.string.ui02_notice_message_detail1);
			String content = header + XorDecoder2.decode("") + this.formattedNumber;
			content += JsonRecord2.decodeText("") + this.durationText;
			content += this.appContext.getResources().getString(R.string.ui02_notice_message_detail2);
			this.noticeView.setText(content);
		} else {
			this.noticeView.setText(this.appContext.getString(R.string.delete_already));
		}
	}

	/**
	 * detailVisible and detailReady mirror the memo and favourite states written by bindCursor.
	 */
	public void setDetailVisible(boolean visible) {
		this.detailVisible = visible;
	}

	public void setDetailReady(boolean ready) {
		this.detailReady = ready;
	}

	public boolean isDetailVisible() {
		return this.detailVisible;
	}

	public boolean isDetailReady() {
		return this.detailReady;
	}

	@Override
	public View getRootView() {
		return this.rootView;
	}

	@Override
	public int getLayoutId() {
		return 11;
	}

	/**
	 * deleteRecordFile also calls this after a delete; it reports progress 5 and mode 1035 to the
	 * navigator.
	 */
	@Override
	public void onStop() {
		this.viewCallback.setProgress(5);
		this.viewCallback.setMode(1035);
	}

	@Override
	public void onResume() {
		this.viewCallback.setMode(1088);
	}

	public void onMemoSave() {
		saveMemoWithUpload();
	}

	/**
	 * Refuses when the file state is not FILE_EXISTS, so every path into the download goes through
	 * this check.
	 */
	public void onDownloadClicked() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (this.recordState == FILE_EXISTS) {
			startDownload();
		} else {
			Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * A partner build without upload support only gets a toast. The plus edition always takes the
	 * download path. With the file present, a main activity in a partner build with a launch extra
	 * also downloads, and everything else uploads. A deleted file gets the delete_already toast.
	 */
	public void onUploadClicked() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (AppPreset.isPartnerBuild() && AppPreset.isUploadUnsupported()) {
			Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.function_does_not_support), Toast.LENGTH_SHORT).show();
		} else if (AppPreset.isPlusEdition()) {
			onDownloadClicked();
		} else if (this.recordState == FILE_EXISTS) {
			if (this.appContext != null && appContext instanceof UIMainActivity && AppPreset.isPartnerBuild() && ((UIMainActivity) appContext).hasLaunchExtra()) {
				onDownloadClicked();
			} else {
				uploadIfNeeded();
			}
		} else {
			Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Info mode edits the comment, and the other modes offer the call dialog.
	 */
	public void onEditClicked() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		if (this.viewMode == modeInfo) {
			showEditDialog();
		} else {
			showCallDesc();
		}
	}

	/**
	 * The edit field starts with the current stored value, and InputSaveListener gets that field
	 * to read it when the user confirms.
	 */
	private void showEditDialog() {
		EditText edit = new EditText(this.appContext);
		edit.setText(this.cursor.getString(this.cursor.getColumnIndex(XorDecoder2.decode(""))));
		AlertDialog.Builder editBuilder = new AlertDialog.Builder(this.appContext);
		editBuilder.setTitle(this.appContext.getResources().getString(R.string.menu2))
			.setCancelable(false)
			.setMessage(this.appContext.getResources().getString(R.string.title_comment))
			.setView(edit)
			.setPositiveButton(this.appContext.getResources().getString(R.string.positive), new InputSaveListener(this, edit))
			.setNegativeButton(this.appContext.getResources().getString(R.string.negative), new CommentEditDismissListener(this))
			.show();
	}

	public void onPlayClicked() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (this.recordState == FILE_EXISTS) {
			togglePlayback();
		} else {
			Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * When the file exists this opens the delete flow through checkDeletePassword.
	 */
	public void onPrevClicked() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		if (this.recordState == FILE_EXISTS) {
			checkDeletePassword();
		} else {
			Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * When the file exists this toggles the saved flag through saveRecord.
	 */
	public void onNextClicked() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (this.recordState == FILE_EXISTS) {
			saveRecord();
		} else {
			Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * When the file exists, the dialog is shown while recordDeleted is false, and the speaker is
	 * toggled directly once it is true.
	 */
	public void onDeleteClicked() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (this.recordState == FILE_EXISTS) {
			if (!this.recordDeleted) {
				showSpeakerDialog();
			} else {
				toggleSpeaker();
			}
		} else {
			Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
		}
	}

	public void onFavoriteClicked() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		if (this.recordState == FILE_EXISTS) {
			toggleFavorite();
		} else {
			Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
		}
	}

	public void onCallHistoryClicked() {
		this.logger.log(XorDecoder2.decode("") + describeState());
		openCallHistory();
	}

	/**
	 * The store is made again if onPause closed it. memoText is saved and becomes the navigator
	 * title, and the page reloads from the database.
	 */
	private void saveMemoLocally() {
		if (this.recordStore == null) {
			this.recordStore = new DatabaseHelper(this.appContext);
		}
		this.recordStore.saveCount(this.memoText, (int) this.recordId);

		Toast t = Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.memo_success), Toast.LENGTH_SHORT);
		t.show();
		this.viewCallback.setTitle(this.memoText);
		reloadCursor();
	}

	/**
	 * Stores the memo input's current text rather than memoText, sets depth 0 and reloads the
	 * page.
	 */
	private void saveMemoFromInput() {
		this.logger.log(JsonRecord2.decodeText(""));
		if (this.recordStore == null) {
			this.recordStore = new DatabaseHelper(this.appContext);
		}
		this.recordStore.storeEntry2(this.memoInput.getText().toString(), (int) this.recordId);
		Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.memo_success), Toast.LENGTH_SHORT).show();
		this.viewCallback.setDepth(0);
		reloadCursor();
	}

	/**
	 * Sends the memo input as a mode-0 update when the record has a non-empty path and the service
	 * is present. An empty path saves it locally, and a path without a service does nothing.
	 */
	private void saveMemoWithUpload() {
		this.logger.log(XorDecoder2.decode(""));
		this.pendingAction = 2;
		String filePath = this.cursor.getString(this.cursor.getColumnIndex(JsonRecord2.decodeText("")));
		if (filePath != null && !XorDecoder2.decode("").equals(filePath) && filePath.length() > 0) {
			if (this.recorderService != null) {
				assert this.recorderService.getApiModel() != null;
				this.recorderService.getApiModel().updateMemo(filePath, 0,
					this.memoInput.getText().toString(),
					this.appContext);
			}
		} else {
			saveMemoFromInput();
		}
	}

	/**
	 * Only info mode hides the fourth function layout; other modes keep it.
	 */
	private void hideExtraLayout() {
		if (this.appContext != null) {
			this.extraFuncLayout = (RelativeLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_layout4);
			if (this.viewMode == modeInfo && this.extraFuncLayout != null) {
				this.extraFuncLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * On code 1000 the upload icon is shown and uploaded is set, so a later uploadIfNeeded only
	 * shows the already-uploaded toast.
	 */
	public void markUploaded() {
		if (this.recorderService != null) {
			this.logger.log(XorDecoder2.decode(""));
			int code = this.recorderService.getApiModel().getResultCode();
			if (code == 1000) {
				this.uploadIcon.setVisibility(View.VISIBLE);
				this.uploaded = true;
				this.logger.log(JsonRecord2.decodeText("") + code);
			}
		} else {
			this.logger.log(XorDecoder2.decode(""));
		}
	}

	/**
	 * A cancelled Timer cannot schedule again, so a new one is made each time; cancelling the old
	 * one first keeps a single update task running. The task runs at once and then every 1000 ms.
	 */
	private void startProgressTimer() {
		this.logger.log(JsonRecord2.decodeText("") + describeState());
		if (this.progressTimer != null) {
			this.progressTimer.cancel();
			this.progressTimer = null;
		}
		this.progressTimer = new Timer();
		this.progressTimer.schedule(new ReportTimerTask(this), 0L, 1000L);
	}

	/**
	 * Posts the event code to the main thread, so the work runs there whatever thread the caller
	 * is on.
	 */
	@Override
	public void eventhandler(int eventCode) {
		((Activity) this.appContext).runOnUiThread(new RetryRunnable(this, eventCode));
	}

	// Accessors for the page's listeners and tasks.
	public static Context getContext(CallDetailView v) { return v.appContext; }
	public static Navigator getViewCallback(CallDetailView v) { return v.viewCallback; }
	public static int getViewMode(CallDetailView v) { return v.viewMode; }
	public static int getRecordState(CallDetailView v) { return v.recordState; }
	public static EditText getMemoInput(CallDetailView v) { return v.memoInput; }
	public static SeekBar getSeekBar(CallDetailView v) { return v.seekBar; }
	public static void setMemoText(CallDetailView v, String text) { v.memoText = text; }
	public static boolean isRecordDeleted(CallDetailView v) { return v.recordDeleted; }
	public static void setRecordDeleted(CallDetailView v, boolean value) { v.recordDeleted = value; }
	public static boolean isSeekPending(CallDetailView v) { return v.seekPending; }
	public static void setSeekPending(CallDetailView v, boolean value) { v.seekPending = value; }
	public static void setSeekTarget(CallDetailView v, int seconds) { v.seekTarget = seconds; }
	public static boolean isStopped(CallDetailView v) { return v.stopped; }
	public static void setStopped(CallDetailView v, boolean value) { v.stopped = value; }
	public static int getResumePosition(CallDetailView v) { return v.resumePosition; }
	public static void setResumePosition(CallDetailView v, int position) { v.resumePosition = position; }
	public static void setPlayingRecord(CallDetailView v, boolean value) { v.playingRecord = value; }
	public static void resetTimer(CallDetailView v) { v.stopTimerAndReset(); }
	public static void callUpdateSeekProgress(CallDetailView v) { v.updateSeekProgress(); }
	public static void callCheckDownloadStatus(CallDetailView v) { v.checkDownloadStatus(); }
	public static void callConfirmDelete(CallDetailView v) { v.confirmDelete(); }
	public static void callDeleteRecordFile(CallDetailView v) { v.deleteRecordFile(); }
	public static void callPausePlayback(CallDetailView v) { v.pausePlayback(); }
	public static void callResumePlayback(CallDetailView v) { v.resumePlayback(); }
	public static void callSendMemo(CallDetailView v) { v.sendMemoToServer(); }
	public static void callShowSpeakerDialog(CallDetailView v) { v.showSpeakerDialog(); }
	public static void callToggleSpeaker(CallDetailView v) { v.toggleSpeaker(); }
	public static void callDismissProgress(CallDetailView v) { v.dismissProgress(); }

	/**
	 * A View whose draw ignores a NullPointerException from super.draw, so that frame is skipped
	 * instead of ending the app.
	 */
	public class CustView extends View {

		public CustView(Context context) {
			super(context);
		}

		@Override
		public void draw(Canvas canvas) {
			try {
				super.draw(canvas);
			} catch (NullPointerException e) {
			}
		}

	}

}
