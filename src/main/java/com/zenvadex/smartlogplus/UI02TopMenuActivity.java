package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.NoticeManager;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import app.ui.ActivityHideTimer;
import app.ui.CheckBoxClickListener;
import app.ui.ConfigApplyClickListener;
import app.ui.DelayedRefreshTask;
import app.ui.DismissListener;
import app.ui.JsonRecord;
import app.ui.Logger;
import app.ui.ModeAwareTimer;
import app.ui.PresetHelper;
import app.ui.RecordStatus;
import app.ui.RepeatClickListener;
import app.ui.NoticeDialogOkListener;
import app.ui.TopMenuScreen;
import app.ui.TopMenuWebViewClient;

/**
 * Top menu (UI02 home): four menu buttons open the main screen on their tab, the quick configuration
 * buttons set the record mode (automatic / manual / blocked), the call button opens the customer list,
 * and the notice is shown in a WebView. The screen's animations run in TopMenuScreen on a RecordStatus model.
 */
public class UI02TopMenuActivity extends Activity {
	private static final int[] MENU_BUTTONS = {R.id.ui02_menu1_button, R.id.ui02_menu2_button,
			R.id.ui02_menu3_button, R.id.ui02_menu4_button};
	private static final int[] QUICK_CONFIG_FRAMES = {R.id.ui02_quickconfig_button1_frame,
			R.id.ui02_quickconfig_button2_frame, R.id.ui02_quickconfig_button3_frame,
			R.id.ui02_quickconfig_button4_frame};

	public Logger logger = Logger.getInstance();
	private RecordStatus controller = null;
	private TopMenuScreen topMenuScreen = null;
	private RecorderManagerSvc recorderService = null;
	private boolean serviceBound = false;
	private int selectedTab = 1;
	private boolean countingDown = false;
	private long lastClickTime = 0;
	private Handler handler = new Handler();

	public ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			recorderService = ((RecorderManagerSvc.ServiceBinder) service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			recorderService = null;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AppPreset(this).load();
		setContentView(R.layout.ui02_activity_topmenu);
		this.controller = new RecordStatus();
		this.topMenuScreen = new TopMenuScreen(this, ModeAwareTimer.DELAY_MS);
		this.topMenuScreen.attachTo(this.controller);
		refreshTopMenu();
		this.controller.setMode(1);
		try {
			bindService(new Intent(this, RecorderManagerSvc.class), this.serviceConnection, BIND_AUTO_CREATE);
			this.serviceBound = true;
		} catch (SecurityException e) {
			this.logger.log(e.getMessage());
		}
		showNotice();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// back from the main screen: TopMenuScreen rebuilds the menu (position 5)
		this.controller.setMode(3);
	}

	@Override
	public void onResume() {
		super.onResume();
		this.handler.post(new DelayedRefreshTask(this, 0));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.topMenuScreen.detach();
		if (this.serviceBound) {
			unbindService(this.serviceConnection);
			this.serviceBound = false;
			this.recorderService = null;
		}
	}

	/** Binds the buttons of the (re)inflated layout. */
	public void refreshTopMenu() {
		for (int i = 0; i < MENU_BUTTONS.length; i++) {
			findViewById(MENU_BUTTONS[i]).setOnClickListener(new MenuClickListener(this, i));
		}
		for (int i = 0; i < QUICK_CONFIG_FRAMES.length; i++) {
			findViewById(QUICK_CONFIG_FRAMES[i]).setOnClickListener(new QuickConfigClickListener(this, i));
		}
		findViewById(R.id.ui02_call_button1_frame).setOnClickListener(new CallClickListener(this));
		findViewById(R.id.ui02_topmenu_config_state_text).setOnClickListener(new RepeatClickListener(this));
	}

	/** Menu button {@code index} (0..3): the main screen opens on that menu (UIMainActivity.initFromIntent) once the button has blinked. */
	public void openMenu(int index) {
		if (this.countingDown) {
			return;
		}
		new ActivityHideTimer(this, 1000, 1000).start();
		this.selectedTab = index;
		this.controller.setPendingMode(index);
		this.controller.setMode(771);
	}

	/** Quick configuration button {@code level}: asks, then ConfigApplyClickListener applies the record mode. */
	public void askQuickConfig(int level) {
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.ui02_quickconfig_notice_title))
				.setMessage(getResources().getString(R.string.ui02_quickconfig_notice_message))
				.setPositiveButton(android.R.string.ok, new ConfigApplyClickListener(this, level))
				.setNegativeButton(android.R.string.cancel, new DismissListener(this))
				.show();
	}

	public void openContacts() {
		this.controller.setLastMode(0);
		this.controller.setMode(786);
	}

	/** The notice page of the server, in notice_dialog_view's WebView, unless "do not show again" was ticked (CheckBoxClickListener's key). */
	public void showNotice() {
		if (NoticeManager.isHidden(this, JsonRecord.xorDecode(""))) {
			return;
		}
		View noticeView = LayoutInflater.from(this).inflate(R.layout.notice_dialog_view, null);
		WebView webView = (WebView) noticeView.findViewById(R.id.notice_web_view);
		webView.setWebViewClient(new TopMenuWebViewClient(this));
		webView.loadUrl(PresetHelper.getPresetByFlag(this, false) + NoticeURLCheck.decode(""));
		CheckBox hideCheck = (CheckBox) noticeView.findViewById(R.id.notice_no_display_check);
		hideCheck.setOnClickListener(new CheckBoxClickListener(this, hideCheck));
		new AlertDialog.Builder(this)
				.setView(noticeView)
				.setPositiveButton(android.R.string.ok, new NoticeDialogOkListener(this))
				.show();
	}

	public int getSelectedTab() {
		return this.selectedTab;
	}

	public boolean isLocked() {
		return this.countingDown;
	}

	public static ModeAwareTimer getController(UI02TopMenuActivity activity) {
		return activity.controller;
	}

	public static RecordStatus getModel(UI02TopMenuActivity activity) {
		return activity.controller;
	}

	public static boolean setCountingDown(UI02TopMenuActivity activity, boolean countingDown) {
		activity.countingDown = countingDown;
		return countingDown;
	}

	public static RecorderManagerSvc getRecorderService(UI02TopMenuActivity activity) {
		return activity.recorderService;
	}

	public static long getLastClickTime(UI02TopMenuActivity activity) {
		return activity.lastClickTime;
	}

	public static long setLastClickTime(UI02TopMenuActivity activity, long time) {
		activity.lastClickTime = time;
		return time;
	}

	public static Logger getLogger(UI02TopMenuActivity activity) {
		return activity.logger;
	}

	public static class MenuClickListener implements View.OnClickListener {
		public final UI02TopMenuActivity activity;
		private final int index;

		public MenuClickListener(UI02TopMenuActivity activity, int index) {
			this.activity = activity;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			this.activity.openMenu(this.index);
		}
	}

	public static class QuickConfigClickListener implements View.OnClickListener {
		public final UI02TopMenuActivity activity;
		private final int level;

		public QuickConfigClickListener(UI02TopMenuActivity activity, int level) {
			this.activity = activity;
			this.level = level;
		}

		@Override
		public void onClick(View v) {
			this.activity.askQuickConfig(this.level);
		}
	}

	public static class CallClickListener implements View.OnClickListener {
		public final UI02TopMenuActivity activity;

		public CallClickListener(UI02TopMenuActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			this.activity.openContacts();
		}
	}
}
