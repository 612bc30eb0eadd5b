/*
 * Hosts the app's main screen. On creation it loads the preset and binds RecorderManagerSvc. It
 * then builds one of two layouts, the five-tab layout (switchToTab) or the UI02 layout (showPage
 * plus stacked sub-pages), unless RecordPopUp reports a pending post-call popup, in which case it
 * diverts to that popup flow. Every page implements ViewLifecycleContract; the one on screen is
 * held in currentFragment and its root view is put into bodyLayout after the body is emptied.
 * Sub-pages pushed by the show*Page methods go onto fragmentStack, which showPage clears and
 * popFragment unwinds. Service events are replayed on the UI thread through eventhandler, and API
 * results go through handleApiResponse into decryptConfig and startPlayback.
 */
package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvadex.smartlogplus.Svc.DataManagerSvc;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.Log;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.library.RecordDataManager;
import com.zenvadex.smartlogplus.memory.RecordPopUp;
import com.zenvadex.smartlogplus.models.KBCapitalContactData;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

import app.ui.ActivityDialogClickListener;
import app.ui.ActivityRefreshTask;
import app.ui.AssetPropertyLoader;
import app.ui.BackKeyListener;
import app.ui.BillingSetupListener;
import app.ui.BillingStateException;
import app.ui.CallDetailView;
import app.ui.CallInfoScreen;
import app.ui.CallLogTab;
import app.ui.ClickHost;
import app.ui.ConfigTab;
import app.ui.ConfigTabPage;
import app.ui.ContactConfirmListener;
import app.ui.ContactDialog;
import app.ui.ContactPickerClickListener;
import app.ui.ContactsListPage;
import app.ui.CryptoUtil;
import app.ui.DatabaseHelper;
import app.ui.ExitHost;
import app.ui.Logger;
import app.ui.DeviceInfo;
import app.ui.DeviceStateChecker;
import app.ui.DialogMode;
import app.ui.EventHandler;
import app.ui.ExitConfirmClickListener;
import app.ui.FriendsConfigPage;
import app.ui.LogListView;
import app.ui.MainActionRunnable;
import app.ui.MainActivityClickListener;
import app.ui.MainCancelListener;
import app.ui.MainDeleteListener;
import app.ui.MainKeyListener;
import app.ui.MainPasswordClickListener;
import app.ui.MainScreen;
import app.ui.MainServiceConnection;
import app.ui.Navigator;
import app.ui.PasswordChangeCancelDialogListener;
import app.ui.PasswordChangeView;
import app.ui.PasswordDialog;
import app.ui.PasswordFunctionPage;
import app.ui.PasswordSetDialogClickListener;
import app.ui.PermissionHelper;
import app.ui.PlaybackClickListener;
import app.ui.PreferenceStore;
import app.ui.PurchaseController;
import app.ui.Callback2;
import app.ui.RecordDetailPage;
import app.ui.RecordFinishListener;
import app.ui.RecordScreen;
import app.ui.RecordTabView;
import app.ui.RecordingPlayer;
import app.ui.RecordingService;
import app.ui.SaveConfirmClickListener;
import app.ui.SearchTabView;
import app.ui.SpinnerCursorAdapter;
import app.ui.StatisticsView;
import app.ui.StatusReporter;
import app.ui.StopRecordClickListener;
import app.ui.StringDecoder;
import app.ui.RecordDiscardListener;
import app.ui.ActivityOpenClickListener;
import app.ui.Tab3ClickListener;
import app.ui.ReportTabClickListener;
import app.ui.TabClickListener;
import app.ui.TextDecoder;
import app.ui.ToggleImageController;
import app.ui.ViewLifecycleContract;
import app.ui.WindowUtils;

public class UIMainActivity extends Activity implements EventHandler,
		RecorderManagerSvc.ISvcCallBack {
	private static final String logTag = StringDecoder.decode("");
	/**
	 * True when assertions are off for this class; every guard below is written as
	 * "!assertionsDisabled && x == null", so those AssertionErrors are thrown only when assertions
	 * are enabled, and otherwise a null value reaches the constructor call unchecked.
	 */
	private static final boolean assertionsDisabled = !UIMainActivity.class
			.desiredAssertionStatus();
	/**
	 * Shared ad view instance.
	 */
	private static AdView sharedAdView = null;
	/**
	 * These static flags belong to the class, not the instance, so their values outlive a
	 * destroyed activity and are seen by every later instance.
	 */
	public static boolean adsEnabled = true;
	public static boolean startupFlag = false;
	public static boolean iabConnected = false;
	/**
	 * Set to this activity in onCreate; every ConfigManager, RecordDataManager, dialog and intent
	 * call in this class goes through it, so none of them may run before onCreate.
	 */
	private Context context;
	private LinearLayout bodyLayout;
	private ImageView tab1Button;
	/**
	 * Each controller wraps one tab button and its icon; initMainLayout gives it the off/push/on
	 * drawables, and switchToTab calls resetState on the four controllers of the tabs not chosen.
	 */
	private ToggleImageController tab1Helper = new ToggleImageController(this);
	private ImageView tab1Icon;
	private ImageView tab2Button;
	private ToggleImageController tab2Helper = new ToggleImageController(this);
	private ImageView tab2Icon;
	private ImageView tab3Button;
	private ToggleImageController tab3Helper = new ToggleImageController(this);
	private ImageView tab3Icon;
	private ImageView tab4Button;
	private ToggleImageController tab4Helper = new ToggleImageController(this);
	private ImageView tab4Icon;
	private ImageView tab5Button;
	private ToggleImageController tab5Helper = new ToggleImageController(this);
	private ImageView tab5Icon;
	/**
	 * Pages of the tab layout, each built on its first visit by switchToTab and then reused on
	 * later visits, so a page keeps its state across tab changes.
	 */
	private CallLogTab mainFragment = null;
	private RecordTabView listFragment = null;
	private ConfigTabPage configFragment = null;
	private MainScreen reportFragment = null;
	private SearchTabView searchFragment = null;
	/**
	 * Pages of the UI02 layout, cached the same way by showPage; sub-pages pushed onto
	 * fragmentStack are created anew each time and are not kept in these fields.
	 */
	private LogListView playbackFragment = null;
	private LogListView contactsFragment = null;
	private ClickHost passwordFragment = null;
	private PurchaseController settingsFragment = null;
	private StatisticsView historyFragment = null;
	private ConfigTab surveyFragment = null;
	/**
	 * Created once in initUi02Layout and attached to recordState; it is handed to every UI02 page
	 * and sub-page constructor, and stays null in the tab layout.
	 */
	private CallInfoScreen networkHelper = null;
	/**
	 * Gates the whole password branch of onResume; it starts true and onCreate sets it true again
	 * for the general edition.
	 */
	private boolean passwordCheckNeeded = true;
	private ViewLifecycleContract currentFragment = null;
	/**
	 * Set once a post-record dialog is shown; onPause reads it as "the dialog was left open" and
	 * then finishes the activity and may end the recording.
	 */
	private boolean screenLocked = false;
	/**
	 * Sub-pages pushed on top of the current UI02 page; the last element is the page on screen,
	 * and an empty list means the base page itself is showing.
	 */
	private ArrayList<ViewLifecycleContract> fragmentStack = new ArrayList<ViewLifecycleContract>();
	/**
	 * Page index from 1 to 5 last passed to showPage or switchToTab; it stays 0 until a page is
	 * shown, and onResume skips restoring the page while it is 0.
	 */
	private int currentPage = 0;
	/**
	 * Created only in initUi02Layout, so it stays null in the tab layout; onBackPressed relies on
	 * that null to tell the two layouts apart.
	 */
	private Navigator recordState = null;
	private boolean callPopupShown = false;
	public Logger logger = Logger.getInstance();
	/**
	 * Activity reference for the password dialog.
	 */
	private Object activityRef;
	/**
	 * Written only through the static setUploadPending accessor.
	 */
	private boolean uploadPending = false;
	/**
	 * Whether a call recording is active.
	 */
	private boolean callRecording = false;
	/**
	 * Set by showPopupIfNeeded and cleared by onPause; onResume checks it so the popup flow that
	 * onCreate already started is not run a second time on the first resume.
	 */
	private boolean resumed = false;
	/**
	 * Filled in by serviceConnection once binding completes, which happens after onCreate returns,
	 * so every use of it checks for null or must run later.
	 */
	public RecorderManagerSvc recorderService = null;
	/**
	 * Becomes true only when bindService returned without a SecurityException; onDestroy unbinds
	 * only when it is set, so it never unbinds a connection that was never made.
	 */
	private boolean serviceBound = false;
	private AppPreset appPreset = new AppPreset(this);
	/**
	 * Index chosen in the survey dialog; buildSurveyDialog resets it to the dialog's default, and
	 * -1 means no item is preselected.
	 */
	private int selectedSurveyItem = 0;
	/**
	 * Id of the record chosen in the survey spinner, -1 until one is chosen; it is read and
	 * written through the static accessors and setCurrentRecordId.
	 */
	private long selectedRecordId = -1;
	/**
	 * Built by startPlayback from recordFilePath; stopPlayer and onActivityResult use it only when
	 * it is non-null.
	 */
	public RecordingService audioPlayer = null;
	/**
	 * Service connection for binding to the recording service.
	 */
	public ServiceConnection serviceConnection = new MainServiceConnection(this);
	/**
	 * Passed to audioPlayer.requestPurchases in stopPlayer to receive its result.
	 */
	public Callback2 apiListener = new StatusReporter(this);
	/**
	 * One listener object is shared by all five UI02 tab buttons, so it must tell the buttons
	 * apart by the view it is given.
	 */
	private View.OnClickListener tabClickListener = new TabClickListener(this);
	/**
	 * Key decoded from the API response.
	 */
	public String recordFilePath = "";
	private AdView adView;
	/**
	 * Read once from the launch intent's extras in initFromIntent.
	 */
	private boolean launchedFromIntent = false;
	/**
	 * Set by checkDailyConfig on the first check of a new day, and only in the general edition.
	 */
	public boolean pendingStartup = false;

	/*
	 * Accessors used by the listener classes.
	 */
	public static void stopPlaybackFor(UIMainActivity activity) {
		// Static pass-throughs like this one let the separate listener classes reach private
		// members; each setter below returns the value it stored so the caller can chain it.
		activity.stopAudioPlayback();
	}

	public static int getSelectedSurveyItem(UIMainActivity activity) {
		return activity.selectedSurveyItem;
	}

	public static int setSelectedSurveyItem(UIMainActivity activity, int value) {
		activity.selectedSurveyItem = value;
		return value;
	}

	public static long getSelectedRecordId(UIMainActivity activity) {
		return activity.selectedRecordId;
	}

	public static long setSelectedRecordId(UIMainActivity activity, long value) {
		activity.selectedRecordId = value;
		return value;
	}

	public static Context getContext(UIMainActivity activity) {
		return activity.context;
	}

	public static AdView getSharedAdView() {
		return sharedAdView;
	}

	public static AdView setSharedAdView(AdView view) {
		// Replaces the view that setAdVisibility caches; the field is static, so the change is
		// seen by any instance.
		sharedAdView = view;
		return view;
	}

	public static AppPreset getAppPresetOf(UIMainActivity activity) {
		return activity.appPreset;
	}

	public static ConfigTabPage setConfigFragment(UIMainActivity activity,
			ConfigTabPage fragment) {
		activity.configFragment = fragment;
		return fragment;
	}

	public static SearchTabView setSearchFragment(UIMainActivity activity,
			SearchTabView fragment) {
		activity.searchFragment = fragment;
		return fragment;
	}

	public static RecordTabView setListFragment(UIMainActivity activity,
			RecordTabView fragment) {
		activity.listFragment = fragment;
		return fragment;
	}

	public static MainScreen setReportFragment(UIMainActivity activity,
			MainScreen fragment) {
		activity.reportFragment = fragment;
		return fragment;
	}

	public static CallLogTab setMainFragment(UIMainActivity activity,
			CallLogTab fragment) {
		activity.mainFragment = fragment;
		return fragment;
	}

	public static Navigator getRecordState(UIMainActivity activity) {
		return activity.recordState;
	}

	public static void showContactPickerOf(UIMainActivity activity) {
		activity.showContactPicker();
	}

	public static void switchTabFor(UIMainActivity activity, int id) {
		activity.switchToTab(id);
	}

	public static boolean isCallPopupShown(UIMainActivity activity) {
		return activity.callPopupShown;
	}

	public static boolean setUploadPending(UIMainActivity activity,
			boolean value) {
		activity.uploadPending = value;
		return value;
	}

	/**
	 * Binds the recorder service and builds the layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing 0 for both animations makes the activity appear without a transition animation.
		overridePendingTransition(0, 0);
		context = this;
		// Kept separately for the PasswordDialog that checkPasswordAndSearch opens.
		activityRef = this;
		logger.log(TextDecoder.decode(""));
		Intent intent = new Intent(context, RecorderManagerSvc.class);
		// The preset is loaded before the edition and UI-type checks below run.
		if (appPreset != null) {
			logger.log(StringDecoder.decode(""));
			appPreset.load();
		}
		if (AppPreset.isGeneralEdition()) {
			Log.enableDebug(context);
			passwordCheckNeeded = true;
		}
		// Daily housekeeping runs here only when permissions are already granted; otherwise
		// onRequestPermissionsResult runs it after the user grants them.
		if (PermissionHelper.checkPermissions(this)) {
			checkDailyConfig(context);
		}
		// BIND_AUTO_CREATE starts the service if it is not running; a SecurityException is logged
		// and leaves serviceBound false, so onDestroy will not try to unbind.
		if (recorderService == null) {
			try {
				context.bindService(intent, serviceConnection,
						Context.BIND_AUTO_CREATE);
				serviceBound = true;
			} catch (SecurityException e) {
				logger.log(TextDecoder.decode("") + e.getMessage());
			}
		}
		if (AppPreset.isSecurityPreset()) {
			// Only the security preset initialises DroidXLibraryManager, handing it an ExitHost
			// built on this activity.
			DroidXLibraryManager.getInstance().init(this, new ExitHost(this));
		}
		if (DeviceStateChecker.check(this)) {
			logger.log(StringDecoder.decode(""));
		} else {
			logger.log(TextDecoder.decode(""));
		}
		// Cleared here so that onPause does not finish the activity until a post-record dialog
		// sets it again.
		setScreenLocked(false);
		// With a popup pending, no layout is built in onCreate; showPopupIfNeeded either hands
		// over to the custom popup activity or posts ActivityRefreshTask to run afterwards.
		if (RecordPopUp.getPopupNow(context)) {
			logger.log(StringDecoder.decode(""));
			showPopupIfNeeded();
		} else {
			logger.log(TextDecoder.decode(""));
			// The theme and the no-title feature are set before either layout method calls
			// setContentView, because requestWindowFeature throws once content has been set.
			setTheme(R.style.AppBaseTheme);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			logger.log(StringDecoder.decode(""));
			WindowUtils.isHardwareAccelerated(this);
			logger.log(TextDecoder.decode(""));
			logger.log(StringDecoder.decode(""));
			Log.init(context);
			// The layout is built only with permissions granted; otherwise
			// onRequestPermissionsResult builds it after the grant, and until then the activity
			// has no content view.
			if (PermissionHelper.checkPermissions(this)) {
				DataManagerSvc.cleanUploadedFiles(context);
				logger.log(TextDecoder.decode(""));
				// When the UI type matches this decoded constant the tab layout is built, and any
				// other value gives the UI02 layout.
				if (AppPreset.getUiType().equals(StringDecoder.decode(""))) {
					initMainLayout();
				} else {
					initUi02Layout();
				}
				logger.log(TextDecoder.decode(""));
			}
		}
		// Editions other than general and partner stop here; the remaining block only logs the
		// license, purchase and coupon state.
		if (!AppPreset.isGeneralEdition() && !AppPreset.isPartnerEdition()) {
			return;
		}
		if (PermissionHelper.hasPermissions(this)) {
			if (ConfigManager.isLicensed(context)) {
				logger.log(StringDecoder.decode(""));
			} else if (!ConfigManager.hasPurchase(context)) {
				logger.log(TextDecoder.decode(""));
			} else {
				logger.log(StringDecoder.decode("")
						+ ConfigManager.isAdFree(context)
						+ TextDecoder.decode(""));
				logger.log(StringDecoder.decode("")
						+ ConfigManager.getAdFreeState(context)
						+ TextDecoder.decode(""));
			}
			if (CouponManager.hasCoupon(context)) {
				logger.log(StringDecoder.decode("")
						+ CouponManager.hasCoupon(context)
						+ TextDecoder.decode(""));
				logger.log(StringDecoder.decode("")
						+ CouponManager.getCouponInfo(context)
						+ TextDecoder.decode(""));
			}
		}
	}

	/**
	 * Opens the splash screen and closes this activity.
	 */
	private void openSplashScreen() {
		startActivity(new Intent(this, UI02SplashScreenActivity.class));
		// Finishing here keeps the main activity from staying under the splash screen in the back
		// stack.
		finish();
	}

	/**
	 * Called when the user presses back in the main activity.
	 */
	@Override
	public void onBackPressed() {
		logger.log(TextDecoder.decode(""));
		// super.onBackPressed is never called, so back never finishes the activity directly. With
		// an empty stack, the tab layout (recordState null) opens the splash screen, and the UI02
		// layout hands mode 1037 to the navigator instead.
		if (isFragmentStackEmpty()) {
			if (recordState == null) {
				openSplashScreen();
			} else {
				recordState.setMode(1037);
			}
		} else {
			// Layout id 21 marks a RecordScreen, as the cast below relies on. While a recording is
			// running with media type 1, back shows its cancel dialog and does not leave the page;
			// with no recording running, the page's onStop runs.
			if (getTopFragment().getLayoutId() == 21) {
				logger.log(StringDecoder.decode(""));
				if (recorderService != null) {
					if (RecordDataManager
							.getRecordNow(context)) {
						if (RecordDataManager
								.getMediaRecordType(context) == 1) {
							((RecordScreen) getTopFragment())
									.showCancelDialog();
						}
					} else {
						getTopFragment().onStop();
					}
				}
			} else {
				// Any other sub-page gets onStop unless the navigator's progress is 5, in which
				// case back does nothing.
				if (recordState.getProgress() != 5) {
					getTopFragment().onStop();
				}
			}
		}
	}

	/**
	 * Shows the recording confirmation dialog if needed.
	 */
	private void showPopupIfNeeded() {
		// Marks the popup flow as started so that onResume does not start it again.
		setResumed(true);
		// For the enterprise edition with the call-info popup enabled, a tag9 value of 11 or more
		// characters diverts to the custom popup activity; both popup flags are cleared so the
		// next launch does not divert again.
		if (AppPreset.isEnterpriseEdition()
				&& AppPreset
						.isCallInfoPopupEnabled()) {
			if (RecordDataManager
					.getTag9(context) != null) {
				if (!RecordDataManager
						.getTag9(context).isEmpty()) {
					if (RecordDataManager
							.getTag9(context).length() >= 11) {
						logger.log(StringDecoder.decode("")
								+ RecordDataManager
										.getTag9(context)
								+ TextDecoder.decode("")
								+ RecordDataManager
										.getTag9(context).length());
						openCustomPopup();
						RecordPopUp.setPopupNow(context,
								false);
						RecordPopUp
								.setCallInfoMatchPopupNow(context, false);
						return;
					}
				}
			}
		}
		// In every other case the refresh is posted to the main looper, so it runs after onCreate
		// and the lifecycle step in progress have returned.
		new Handler().post(new ActivityRefreshTask(this));
	}

	/**
	 * Loads the ad view.
	 */
	private void loadAds() {
		logger.log(StringDecoder.decode(""));
		// Looks the view up in the current content view; it is null when no layout has been set or
		// the layout has no ad view, and then nothing is requested.
		AdView adView = (AdView) findViewById(R.id.adsView);
		if (adView != null) {
			AdRequest adReq = new AdRequest.Builder().build();

			try {
				// Any failure from loadAd is logged and not rethrown.
				adView.loadAd(adReq);
			} catch (Exception e) {
				logger.log(TextDecoder.decode("")
						+ e.getMessage());
			}
		}
	}

	/**
	 * Shows the post-recording confirmation dialog.
	 */
	public void showRecordConfirmDialog() {
		logger.log(StringDecoder.decode(""));
		// There are three paths below: the enterprise call-info survey dialog, enterprise
		// auto-submit with no dialog, or a plain yes/no dialog. Each path sets screenLocked, which
		// makes onPause end the flow.
		callPopupShown = false;
		AlertDialog.Builder builder;
		if (AppPreset.isEnterpriseEdition()
				&& AppPreset
						.isCallInfoPopupEnabled()) {
			if (RecordDataManager
					.getTag9(context) != null) {
				if (!RecordDataManager
						.getTag9(context).isEmpty()) {
					if (RecordDataManager
							.getTag9(context).length() >= 11) {
						logger.log(TextDecoder.decode("")
								+ RecordDataManager
										.getTag9(context)
								+ StringDecoder.decode("")
								+ RecordDataManager
										.getTag9(context).length());
						callPopupShown = RecordPopUp
								.getCallInfoMatchPopupNow(context);
						callPopupShown = true;
						// The flag is true at this point, so buildSurveyDialog adds the survey
						// view and uses the alternative negative label.
						builder = buildSurveyDialog(null, callPopupShown);
						AlertDialog alertDialog = builder.create();
						alertDialog.show();
						if (AppPreset
								.isEnterpriseEdition()
								&& AppPreset
										.isCallInfoPopupEnabled()) {
							if (RecordDataManager
									.getTag9(context) != null) {
								if (!RecordDataManager
										.getTag9(context)
										.isEmpty()) {
									if (RecordDataManager
											.getTag9(
													context)
											.length() >= 11) {
										// getButton returns the button only after show(). Setting
										// the button's own click listener replaces the dialog's
										// handler, so a tap no longer dismisses the dialog
										// automatically and SaveConfirmClickListener receives the
										// dialog to close it itself.
										final Button okButton = alertDialog
												.getButton(
														DialogInterface.BUTTON_POSITIVE);
										okButton.setOnClickListener(
												new SaveConfirmClickListener(
														this, alertDialog));
									}
								}
							}
						}
						// From here on, leaving the activity makes onPause finish it;
						// callRecording is copied from the call-info-match flag, which decides in
						// onPause whether recordFinish is called.
						setScreenLocked(true);
						setCallRecording(RecordPopUp
								.getCallInfoMatchPopupNow(context));
						if (RecordPopUp
								.getCallInfoMatchPopupNow(context)) {
							// The window attributes are copied and the width is widened to
							// MATCH_PARENT after show(), so the dialog spans the screen width only
							// when the call-info-match flag is set.
							WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
							lp.copyFrom(alertDialog.getWindow()
									.getAttributes());
							lp.width = WindowManager.LayoutParams.MATCH_PARENT;

							alertDialog.getWindow().setAttributes(lp);
							return;
						}
						return;
					}
				}
			}
		}
		if (AppPreset.isEnterpriseEdition()
				&& AppPreset
						.isAutoSubmitEnabled()) {
			// Auto-submit skips every dialog and goes straight to the call-info request.
			setScreenLocked(true);
			submitRecordInfo(null);
			return;
		}
		// Plain confirmation: the positive button goes to ExitConfirmClickListener, the negative
		// to MainDeleteListener, and key presses to BackKeyListener.
		builder = new AlertDialog.Builder(context)
				.setTitle(getResources()
						.getString(R.string.config_autorecord_false_title))
				.setMessage(getResources()
						.getString(R.string.config_autorecord_false_message))
				.setPositiveButton(getResources()
						.getString(R.string.config_autorecord_false_yes),
						new ExitConfirmClickListener(this))
				.setNegativeButton(getResources()
						.getString(R.string.config_autorecord_false_no),
						new MainDeleteListener(this))
				.setOnKeyListener(new BackKeyListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
		if (AppPreset.isEnterpriseEdition()
				&& AppPreset
						.isCallInfoPopupEnabled()) {
			if (RecordDataManager.getTag9(context) != null) {
				if (!RecordDataManager
						.getTag9(context).isEmpty()) {
					if (RecordDataManager
							.getTag9(context).length() >= 11) {
						final Button okButton = alertDialog
								.getButton(DialogInterface.BUTTON_POSITIVE);
						okButton.setOnClickListener(new SaveConfirmClickListener(
								this, alertDialog));
					}
				}
			}
		}
		// Same lock and width handling as on the survey path above.
		setScreenLocked(true);
		setCallRecording(RecordPopUp.getCallInfoMatchPopupNow(context));
		if (RecordPopUp.getCallInfoMatchPopupNow(context)) {
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(alertDialog.getWindow().getAttributes());
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;

			alertDialog.getWindow().setAttributes(lp);
		}
	}

	/**
	 * Opens the custom popup activity.
	 */
	private void openCustomPopup() {
		Intent intent = new Intent(context,
				UICustomPopupActivity.class);
		context.startActivity(intent);
		// Finishing here keeps this activity from staying under the popup.
		finish();
	}

	/**
	 * Sets the visibility of the shared ad view.
	 */
	public void setAdVisibility(int visibility) {
		// The ad view is looked up once and cached in the static field; onDestroy clears it so the
		// next instance looks it up again in its own layout.
		if (sharedAdView == null) {
			sharedAdView = (AdView) findViewById(R.id.adsView);
		}
		if (sharedAdView != null) {
			sharedAdView.setVisibility(visibility);
		}
	}

	/**
	 * Builds the survey dialog for post-recording.
	 */
	private AlertDialog.Builder buildSurveyDialog(AlertDialog.Builder builder,
			boolean isOwner) {
		ContextThemeWrapper outerContex;
		// On API 11 and later the dialog uses the Holo light dialog theme without an action bar,
		// and on older versions a light no-title theme.
		if (Build.VERSION.SDK_INT >= 11) {
			outerContex = new ContextThemeWrapper(context,
					android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		} else {
			outerContex = new ContextThemeWrapper(context,
					android.R.style.Theme_Light_NoTitleBar);
		}
		List<String> list = new ArrayList<String>();
		int defaultSelection;

		// tag10 is parsed as an int. The values 1, 3 and 5 give two items (victim agreement and
		// consent) with no preselection (-1); 2 and 4 give the single owner item, preselected at
		// 0; any other value, or a null or empty tag10, gives the single driver item at 0. For
		// example, "3" gives two items with -1, and "4" gives one item with 0. A non-numeric tag10
		// makes Integer.parseInt throw NumberFormatException, and this method does not catch it.
		if (RecordDataManager
				.getTag10(context) != null
				&& !RecordDataManager
						.getTag10(context).isEmpty()) {
			if (Integer.parseInt(
					RecordDataManager
							.getTag10(context)) == 1
					|| Integer.parseInt(
							RecordDataManager
									.getTag10(
											context)) == 3
					|| Integer.parseInt(
							RecordDataManager
									.getTag10(
											context)) == 5) {
				list.add(getResources().getString(
						R.string.survey_record_victim_private_agree));
				list.add(getResources().getString(R.string.survey_record_consent));
				defaultSelection = -1;
			} else {
				if (RecordDataManager
						.getTag10(context) != null
						&& !RecordDataManager
								.getTag10(context).isEmpty()) {
					if (Integer.parseInt(
							RecordDataManager
									.getTag10(
											context)) == 2
							|| Integer.parseInt(
									RecordDataManager
											.getTag10(
													context)) == 4) {
						list.add(getResources().getString(R.string.survey_record_owner_private_agree));
						defaultSelection = 0;
					} else {
						list.add(getResources()
								.getString(R.string.survey_record_driver_private_agree));
						defaultSelection = 0;
					}
				} else {
					list.add(getResources()
							.getString(R.string.survey_record_driver_private_agree));
					defaultSelection = 0;
				}
			}
		} else {
			if (RecordDataManager.getTag10(context) != null
					&& !RecordDataManager
							.getTag10(context).isEmpty()) {
				if (Integer.parseInt(
						RecordDataManager
								.getTag10(context)) == 2
						|| Integer.parseInt(
								RecordDataManager
										.getTag10(
												context)) == 4) {
					list.add(getResources().getString(R.string.survey_record_owner_private_agree));
					defaultSelection = 0;
				} else {
					list.add(getResources()
							.getString(R.string.survey_record_driver_private_agree));
					defaultSelection = 0;
				}
			} else {
				list.add(getResources()
						.getString(R.string.survey_record_driver_private_agree));
				defaultSelection = 0;
			}
		}
		String[] items = list.toArray(new String[list.size()]);
		// The selection is reset to the default here; ActivityDialogClickListener changes it only
		// when the user taps an item.
		selectedSurveyItem = defaultSelection;
		// The negative label is detail_btn8 unless the dialog is built for the owner case.
		String negativeLabel = getResources().getString(R.string.detail_btn8);
		if (isOwner) {
			negativeLabel = getResources().getString(R.string.negative);
		}
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(outerContex)
				.setTitle(getResources().getString(R.string.survey_record_type))
				.setSingleChoiceItems(items, defaultSelection,
						new ActivityDialogClickListener(this))
				.setPositiveButton(
						getResources().getString(R.string.detail_btn3),
						new RecordFinishListener(this, isOwner))
				.setNegativeButton(negativeLabel,
						new RecordDiscardListener(this, isOwner))
				.setOnKeyListener(new MainKeyListener(this, isOwner));
		if (isOwner) {
			// Only the owner variant embeds the spinner view from createSurveyView, with its
			// record list and playback icon.
			dialogBuilder.setView(createSurveyView());
		}
		return dialogBuilder;
	}

	/**
	 * Submits call record info to the API.
	 */
	private void submitRecordInfo(AlertDialog.Builder builder) {
		RecordDataManager
				.getPhoneNumber(this);
		// The call-info request uses the phone number stored in ConfigManager, and it is skipped
		// without notice while the service is not bound.
		String phone_number_mb = ConfigManager.getPhoneNumber(this);
		RecordDataManager.getCallType(this);
		if (recorderService != null) {
			recorderService.getApiModel()
					.requestCallInfo(this,
							phone_number_mb);
		}
	}

	/**
	 * Shows the contact picker dialog.
	 */
	private void showContactPicker() {
		// The dialog opens in list mode with only a title set; the other contact fields start as
		// null.
		ContactDialog popup = new ContactDialog(this, DialogMode.LIST);
		popup.setContactInfo(
				getResources().getString(R.string.contact_dialog_title_03),
				null, null, null, null);
		// recorderService is dereferenced without a check, so this may only be called once the
		// service is bound.
		List<KBCapitalContactData> list = recorderService.getApiModel()
				.getContactList();
		// A null or empty contact list means no dialog is shown and no listeners are attached.
		if (list != null && !list.isEmpty()) {
			popup.setSearchClickListener(new ContactPickerClickListener(this, list, popup));
			popup.setConfirmListener(new ContactConfirmListener(this, popup));
			popup.setCancelListener(new StopRecordClickListener(this, popup));
			popup.setOnCancelListener(new MainCancelListener(this));
			popup.show();
			// For call type 2, the first contact whose CONTNO equals tag2 is preselected in the
			// dialog that is already open; if none matches, nothing is preselected.
			if (RecordDataManager
					.getCallType(context) == 2) {
				for (KBCapitalContactData item : list) {
					if (item.CONTNO.equals(RecordDataManager
							.getTag2(context))) {
						popup.setContactData(item);
						break;
					}
				}
			}
		}
	}

	/**
	 * Shows the first tab fragment.
	 */
	private void showFirstTab() {
		logger.log(StringDecoder.decode(""));
		switchToTab(1);
		// After switchToTab has reset the other tabs, showAlternate switches tab 1's own
		// controller.
		tab1Helper.showAlternate();
	}

	/**
	 * Shows the record detail view.
	 * 
	 * @param mode
	 *            Tab index.
	 * @param recordId
	 *            Record ID.
	 */
	public void showRecordingView(int mode, long recordId) {
		logger.log(StringDecoder.decode("") + recordId + TextDecoder.decode("") + mode);
		try {
			// recordId is only logged. Modes 1 to 3 push a new CallDetailView built with
			// recordState.getMode3(). Any other mode leaves the body empty and just runs onStart
			// on the previous page again. Exceptions, including a null recordState in the tab
			// layout, are logged.
			bodyLayout.removeAllViews();
			CallDetailView page = null;
			if (mode == 1 || mode == 2 || mode == 3) {
				if (!assertionsDisabled
						&& recordState == null) {
					throw new AssertionError();
				}
				if (!assertionsDisabled
						&& networkHelper == null) {
					throw new AssertionError();
				}
				page = new CallDetailView(context, this, recordState,
						networkHelper, recordState.getMode3());
				fragmentStack.add(page);
				bodyLayout.addView(page.rootView);
				currentFragment = page;
			}
			currentFragment.onStart();
		} catch (Exception e) {
			logger.log(StringDecoder.decode("")
					+ e.getMessage());
		}
	}

	/**
	 * Shows a specific page by tab index.
	 */
	public void showPage(int id) {
		logger.log(TextDecoder.decode("") + getPageLabel(id));
		bodyLayout.removeAllViews();
		// Ads are hidden for ad-free or coupon users; otherwise a new ad request is made on every
		// page switch.
		if (ConfigManager.isAdFree(context)) {
			setAdVisibility(View.GONE);
		} else if (CouponManager.hasCoupon(context)) {
			setAdVisibility(View.GONE);
		} else {
			loadAds();
		}
		// Page ids: 1 is LogListView mode 1, 2 is LogListView mode 2, 3 is ClickHost, 4 is
		// PurchaseController in the general edition or StatisticsView otherwise, and 5 is
		// ConfigTab. Each page is created on first use and cached. Any other id adds nothing and
		// restarts the previous page.
		if (id == 1) {
			if (playbackFragment == null) {
				if (!assertionsDisabled
						&& recordState == null) {
					throw new AssertionError();
				}
				if (!assertionsDisabled
						&& networkHelper == null) {
					throw new AssertionError();
				}
				playbackFragment = new LogListView(context, this, recordState,
						networkHelper, 1);
			}
			bodyLayout.addView(playbackFragment.getRootView());
			currentFragment = playbackFragment;
		} else {
			if (id == 2) {
				if (contactsFragment == null) {
					contactsFragment = new LogListView(context, this,
							recordState, networkHelper, 2);
				}
				bodyLayout.addView(contactsFragment.getRootView());
				currentFragment = contactsFragment;
			} else {
				if (id == 3) {
					if (passwordFragment == null) {
						passwordFragment = new ClickHost(context, this,
								recordState, networkHelper);
					}
					bodyLayout.addView(passwordFragment.getRootView());
					currentFragment = passwordFragment;
				} else {
					if (id == 4) {
						if (AppPreset.isGeneralEdition()) {
							if (settingsFragment != null) {
							}
							if (settingsFragment == null) {
								settingsFragment = new PurchaseController(context,
										this, recordState, networkHelper);
							}
							bodyLayout.addView(settingsFragment.getRootView());
							currentFragment = settingsFragment;
						} else {
							if (historyFragment == null) {
								historyFragment = new StatisticsView(context,
										this, recordState, networkHelper);
							}
							bodyLayout.addView(historyFragment.rootView);
							currentFragment = historyFragment;
						}
					} else {
						if (id == 5) {
							if (surveyFragment == null) {
								surveyFragment = new ConfigTab(context, this,
										recordState, networkHelper);
							}
							bodyLayout.addView(surveyFragment.rootView);
							currentFragment = surveyFragment;
						}
					}
				}
			}
		}
		// Showing a base page discards the sub-pages above it; clearFragmentStack runs onPause on
		// each of them from the top down.
		if (!isFragmentStackEmpty()) {
			clearFragmentStack();
		}
		currentPage = id;
		// currentPage is updated before onStart, so the page can already read its own index.
		currentFragment.onStart();
	}

	/**
	 * Adds a selected list row and passes it to the navigator.
	 */
	public void showRecordingView(int id, long startTime, long elapsedTime, View view,
			boolean checked, boolean status, boolean locked, String title,
			String subtitle, String footer, String label, boolean visible) {
		// view.toString() is called for the log, so view must be non-null.
		logger.log(TextDecoder.decode("") + startTime + StringDecoder.decode("") + elapsedTime
				+ TextDecoder.decode("") + view.toString());
		View listRow;
		// Inflating with a null parent means the layout parameters of the XML root are not applied
		// before the row is added to its container.
		listRow = LayoutInflater.from(context).inflate(R.layout.ui02_list_row,
				null);
		// Ids 1, 3 and 4 put the row into the first list's selection container, and every other id
		// into the second list's.
		if (id == 1 || id == 4 || id == 3) {
			FrameLayout container = (FrameLayout) findViewById(R.id.ui02_mainview1_list_select_row);
			container.addView(listRow);
		} else {
			FrameLayout container = (FrameLayout) findViewById(R.id.ui02_mainview2_list_select_row);
			container.addView(listRow);
		}
		// recordState exists only in the UI02 layout, so this is reachable only from that layout.
		recordState.configure(id, startTime, elapsedTime, view, listRow, checked,
				status, locked, title, subtitle, footer, label,
				visible);
	}

	/**
	 * Returns the top activity class name for the given context.
	 */
	@Deprecated
	public String getTopActivityName(Context context) {
		String result = "";
		logger.log(StringDecoder.decode(""));
		// getRunningTasks(1) asks for the single most recent task. It is deprecated since API 21
		// and there may report only the caller's own tasks; an empty result falls back to this
		// class's name.
		ActivityManager am = (ActivityManager) context
				.getSystemService(TextDecoder.decode(""));
		List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
		if (runningTaskInfo != null && runningTaskInfo.size() > 0) {
			ComponentName cn = runningTaskInfo.get(0).topActivity;
			result = cn.getClassName();
		} else {
			result = getClass().getName();
		}
		return result;
	}

	/**
	 * Creates the survey dialog view.
	 */
	private View createSurveyView() {
		logger.log(TextDecoder.decode(""));
		View surveyView = getLayoutInflater().inflate(
				R.layout.ui02_dialog_survey, null);
		ImageView ic_call_play = (ImageView) surveyView
				.findViewById(R.id.survey_callinfo_list_playback_icon);
		// The playback icon is tinted black.
		ic_call_play.setColorFilter(Color.BLACK);
		DatabaseHelper db = new DatabaseHelper(context);
		// The cursor is left open because the spinner adapter and PlaybackClickListener both read
		// it after this method returns.
		Cursor c = db.queryRows(0, true, 0, true);
		Spinner spinner_call_info = (Spinner) surveyView
				.findViewById(R.id.survey_callinfo_list_spinner);
		SpinnerCursorAdapter spinner_adapter = new SpinnerCursorAdapter(context,
				R.layout.ui02_spinner_row, c, context
						.getContentResolver(),
				context, 1, appPreset.getRowStyle());
		spinner_call_info.setAdapter(spinner_adapter);
		spinner_adapter.setSpinner(spinner_call_info);
		spinner_call_info.setOnItemSelectedListener(spinner_adapter);
		TextView typeTextView = (TextView) surveyView
				.findViewById(R.id.customer_info_type_text);
		TextView nameTextView = (TextView) surveyView
				.findViewById(R.id.customer_info_name_text);
		TextView phoneTextView = (TextView) surveyView
				.findViewById(R.id.customer_info_phone_text);

		// tag1 is compared case-insensitively with decoded constants to pick the customer-type
		// label; when none of them matches, the text keeps whatever the layout defines.
		if (RecordDataManager
				.getTag1(context)
				.equalsIgnoreCase(StringDecoder.decode(""))) {
			typeTextView.setText(getResources().getString(
					R.string.survey_record_customer_type_driver));
		} else {
			if (RecordDataManager
					.getTag1(context)
					.equalsIgnoreCase(TextDecoder.decode(""))) {
				typeTextView.setText(getResources().getString(
						R.string.survey_record_customer_type_victim));
			} else {
				if (RecordDataManager
						.getTag1(context)
						.equalsIgnoreCase(StringDecoder.decode(""))) {
					typeTextView.setText(getResources().getString(
							R.string.survey_record_customer_type_owner));
				}
			}
		}
		nameTextView.setText(RecordDataManager
				.getTag2(context));
		// tag3 is formatted as a phone number by PhoneNumberUtils before display.
		phoneTextView.setText(PhoneNumberUtils.formatNumber(RecordDataManager
				.getTag3(context)));
		// The playback helper is created once on the service and reused by later dialogs while the
		// service lives.
		if (recorderService != null) {
			if (recorderService.getAudioPlaybackHelper() == null) {
				recorderService.setAudioPlaybackHelper(new RecordingPlayer(this));
			}
		}
		// The initial spinner position is used to read the id column of that row into
		// selectedRecordId; an empty cursor shows a toast instead and leaves the id unchanged.
		if (c.getCount() > 0) {
			c.moveToPosition(spinner_call_info.getSelectedItemPosition());
			long id = c.getLong(c
					.getColumnIndex(TextDecoder.decode("")));
			setCurrentRecordId(id);
		} else {
			Toast.makeText(
					context,
					StringDecoder.decode(""),
					Toast.LENGTH_SHORT).show();
		}
		logger.log(TextDecoder.decode(""));
		ic_call_play.setOnClickListener(new PlaybackClickListener(this,
				spinner_call_info, c, ic_call_play));
		return surveyView;
	}

	/**
	 * Handles app resume: checks the password state and shows the appropriate UI.
	 */
	@Override
	public void onResume() {
		super.onResume();
		logger.log(StringDecoder.decode("")
				+ passwordCheckNeeded + TextDecoder.decode("")
				+ Password.isEnabled(context)
				+ StringDecoder.decode("")
				+ Password.getMode(context)
				+ TextDecoder.decode("")
				+ currentPage);
		// With a popup pending, the normal resume logic is skipped; the popup flow runs only if
		// onCreate has not already started it.
		if (RecordPopUp.getPopupNow(context)) {
			logger.log(StringDecoder.decode("")
					+ RecordPopUp.getPopupNow(context));
			logger.log(TextDecoder.decode("")
					+ isScreenLocked());
			if (!isPopupResumed()) {
				showPopupIfNeeded();
			}
		} else {
			// For the UI type compared here, a page with layout id 5 resumes a paused upload on
			// return.
			if (AppPreset.getUiType()
					.equals(StringDecoder.decode(""))) {
				if (currentFragment != null) {
					if (currentFragment.getLayoutId() == 5) {
						logger.log(TextDecoder.decode(""));
						resumeUploadIfNeeded();
					} else {
						logger.log(StringDecoder.decode(""));
					}
				}
			}
			// When a password is enabled and a page was already chosen, that page is restarted,
			// either through onStart or by switching to its tab again.
			if (passwordCheckNeeded) {
				if (Password.isEnabled(context)) {
					if (getCurrentPage() != 0) {
						if (AppPreset.getUiType()
								.equals(TextDecoder.decode(""))) {
							if (currentFragment != null) {
								currentFragment.onStart();
							}
						} else {
							switchToTab(getCurrentPage());
						}
					}
				} else {
					// Password mode 3 sends the user to page or tab 5. Otherwise a pending flag is
					// used up once, skipping one restart of the page, and any later resume
					// restarts the current page.
					if (Password.getMode(context) == 3) {
						if (AppPreset.getUiType()
								.equals(StringDecoder.decode(""))) {
							showPage(5);
						} else {
							switchToTab(5);
						}
					} else {
						if (Password.isPending(context)) {
							Password.setPending(context, false);
						} else {
							if (currentFragment != null) {
								currentFragment.onStart();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Prompts the user to change their password.
	 */
	private void showPasswordChangeDialog() {
		logger.log(TextDecoder.decode(""));
		if (Password.isEnabled(context)) {
			if (Password.isChangeRequired(context)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// The dialog cannot be cancelled, so the user must answer yes or no.
				builder.setMessage(getResources().getString(R.string.popup_password_change_message))
						.setCancelable(false)
						.setPositiveButton(
								getResources().getString(R.string.yes),
								new PasswordSetDialogClickListener(this))
						.setNegativeButton(
								getResources().getString(R.string.no),
								new PasswordChangeCancelDialogListener(this));
				AlertDialog alert = builder.create();
				alert.show();
			}
		}
	}

	/**
	 * Sets the currently selected record ID.
	 */
	public void setCurrentRecordId(long id) {
		selectedRecordId = id;
		logger.log(StringDecoder.decode("") + id);
	}

	/**
	 * Initializes the main tab-based layout (non-UI02).
	 */
	private void initMainLayout() {
		// The content view is set first, so that loadAds and every findViewById below see this
		// layout.
		setContentView(R.layout.activity_main);

		loadAds();
		logger.log(TextDecoder.decode(""));
		if (ConfigManager.isInitialized(context)) {
			logger.log(StringDecoder.decode(""));
		} else {
			logger.log(TextDecoder.decode(""));
		}
		// Startup checks (the password-change prompt and log init) run before the tabs are wired.
		runStartupChecks();
		bodyLayout = (LinearLayout) findViewById(R.id.body);
		tab1Button = (ImageView) findViewById(R.id.tab1_button);
		tab2Button = (ImageView) findViewById(R.id.tab2_button);
		tab3Button = (ImageView) findViewById(R.id.tab3_button);
		tab4Button = (ImageView) findViewById(R.id.tab4_button);
		tab5Button = (ImageView) findViewById(R.id.tab5_button);
		tab1Icon = (ImageView) findViewById(R.id.tab1icon);
		tab2Icon = (ImageView) findViewById(R.id.tab2icon);
		tab3Icon = (ImageView) findViewById(R.id.tab3icon);
		tab4Icon = (ImageView) findViewById(R.id.tab4icon);
		tab5Icon = (ImageView) findViewById(R.id.tab5icon);
		// Each tab gets its off, pushed and on drawables along with its icon view.
		tab1Helper.setupViews(tab1Button, R.drawable.tab1_off, R.drawable.tab1_push,
				R.drawable.tab1_on, tab1Icon);
		tab2Helper.setupViews(tab2Button, R.drawable.tab2_off, R.drawable.tab2_push,
				R.drawable.tab2_on, tab2Icon);
		tab3Helper.setupViews(tab3Button, R.drawable.tab3_off, R.drawable.tab3_push,
				R.drawable.tab3_on, tab3Icon);
		tab4Helper.setupViews(tab4Button, R.drawable.tab4_off, R.drawable.tab4_push,
				R.drawable.tab4_on, tab4Icon);
		tab5Helper.setupViews(tab5Button, R.drawable.tab5_off, R.drawable.tab5_push,
				R.drawable.tab5_on, tab5Icon);
		tab1Helper.setClickListener(new MainActivityClickListener(this));
		tab2Helper.setClickListener(new ActivityOpenClickListener(this));
		tab3Helper.setClickListener(new Tab3ClickListener(this));
		tab4Helper.setClickListener(new ReportTabClickListener(this));
		tab5Helper.setClickListener(new MainPasswordClickListener(this));
		// The tab layout always opens on tab 1.
		showFirstTab();
	}

	/**
	 * Switches to a specific tab by index.
	 */
	private void switchToTab(int id) {
		logger.log(StringDecoder.decode("") + getPageLabel(id));
		// Each branch resets the other four tab controllers so that only the chosen tab looks
		// active. The tab layout never uses fragmentStack, so nothing is pushed or cleared here.
		bodyLayout.removeAllViews();
		if (id == 1) {
			if (mainFragment == null) {
				mainFragment = new CallLogTab(context, this);
			}
			bodyLayout.addView(mainFragment.rootView);
			currentFragment = mainFragment;
			tab2Helper.resetState();
			tab3Helper.resetState();
			tab4Helper.resetState();
			tab5Helper.resetState();
		} else {
			if (id == 2) {
				if (listFragment == null) {
					listFragment = new RecordTabView(context, this);
				}
				bodyLayout.addView(listFragment.getRootView());
				currentFragment = listFragment;
				tab1Helper.resetState();
				tab3Helper.resetState();
				tab4Helper.resetState();
				tab5Helper.resetState();
			} else {
				if (id == 3) {
					if (configFragment == null) {
						configFragment = new ConfigTabPage(context, this);
					}
					bodyLayout.addView(configFragment.rootView);
					currentFragment = configFragment;
					tab1Helper.resetState();
					tab2Helper.resetState();
					tab4Helper.resetState();
					tab5Helper.resetState();
				} else {
					if (id == 4) {
						if (reportFragment == null) {
							reportFragment = new MainScreen(context, this);
						}
						bodyLayout.addView(reportFragment.getRootView());
						currentFragment = reportFragment;
						tab1Helper.resetState();
						tab2Helper.resetState();
						tab3Helper.resetState();
						tab5Helper.resetState();
					} else {
						if (id == 5) {
							if (searchFragment == null) {
								searchFragment = new SearchTabView(context, this);
							}
							bodyLayout.addView(searchFragment.rootView);
							currentFragment = searchFragment;
							tab1Helper.resetState();
							tab2Helper.resetState();
							tab3Helper.resetState();
							tab4Helper.resetState();
						}
					}
				}
			}
		}
		currentPage = id;
		currentFragment.onStart();
	}

	/**
	 * Initializes the UI02 layout with bottom navigation.
	 */
	private void initUi02Layout() {
		setContentView(R.layout.ui02_activity_main);
		logger.log(TextDecoder.decode(""));
		if (ConfigManager.isInitialized(context)) {
			logger.log(StringDecoder.decode(""));
		} else {
			logger.log(TextDecoder.decode(""));
		}
		// The navigator and CallInfoScreen are created once and reused if this method runs again,
		// for example after a permission grant.
		if (recordState == null) {
			recordState = new Navigator();
		}
		if (networkHelper == null) {
			if (!assertionsDisabled
					&& recordState == null) {
				throw new AssertionError();
			}
			networkHelper = new CallInfoScreen(this, 10);
			networkHelper.attachTo(recordState);
		}
		// The navigator is put into mode 1 before the startup checks and the first page.
		recordState.setMode(1);
		runStartupChecks();
		bodyLayout = (LinearLayout) findViewById(R.id.body);
		tab1Button = (ImageView) findViewById(R.id.tab1_button);
		tab2Button = (ImageView) findViewById(R.id.tab2_button);
		tab3Button = (ImageView) findViewById(R.id.tab3_button);
		tab4Button = (ImageView) findViewById(R.id.tab4_button);
		tab5Button = (ImageView) findViewById(R.id.tab5_button);
		tab1Button.setOnClickListener(tabClickListener);
		tab2Button.setOnClickListener(tabClickListener);
		tab3Button.setOnClickListener(tabClickListener);
		tab4Button.setOnClickListener(tabClickListener);
		tab5Button.setOnClickListener(tabClickListener);
		// Outside the general edition the ad view is hidden; the layout must contain it, since it
		// is used without a null check.
		AdView adView = (AdView) findViewById(R.id.adsView);
		if (!AppPreset.isGeneralEdition()) {
			adView.setVisibility(View.GONE);
		}
		initFromIntent();
	}

	/**
	 * Shows the first page of the UI02 layout from the intent extras.
	 */
	private void initFromIntent() {
		logger.log(TextDecoder.decode(""));
		// getExtras() is used without a null check, so the launching intent must carry extras; the
		// page id defaults to 1.
		Bundle extras = getIntent().getExtras();
		int id = extras.getInt(StringDecoder.decode(""), 1);
		this.launchedFromIntent = getIntent().getExtras().getBoolean(TextDecoder.decode(""), false);
		// With the full tab layout the page is id + 1, so id 1 becomes page 2. Otherwise id 3 maps
		// to page 5 instead of 4, so id 2 becomes page 3 and id 3 becomes page 5.
		if (AppPreset.isEnterpriseEdition()
				&& AppPreset
						.isFullTabLayout()) {
			showPage(id + 1);
		} else {
			if (id == 3) {
				showPage(5);
			} else {
				showPage(id + 1);
			}
		}
	}

	/**
	 * Returns a descriptive label for a tab index.
	 */
	private String getPageLabel(int value) {
		String result;

		// Used only for log lines; an unknown value gets a generic label with the number embedded.
		switch (value) {
		case 1:
			result = StringDecoder.decode("");
			break;
		case 2:
			result = TextDecoder.decode("");
			break;
		case 3:
			result = StringDecoder.decode("");
			break;
		case 4:
			result = TextDecoder.decode("");
			break;
		case 5:
			result = StringDecoder.decode("");
			break;
		default:
			result = TextDecoder.decode("") + value + StringDecoder.decode("");
		}
		return result;
	}

	/**
	 * Opens the detail activity.
	 */
	public void openDetailActivity(long id) {
		logger.log(TextDecoder.decode(""));
		Intent intent = new Intent(context, UIDetailActivity.class);
		// The id is sent as a String extra, not a long, so the receiving activity must read it as
		// a string.
		intent.putExtra(StringDecoder.decode(""),
				String.valueOf(id));
		startActivity(intent);
	}

	/**
	 * Creates the options menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		logger.log(StringDecoder.decode(""));
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Shows the recording screen on the second page.
	 */
	public void showCallListPage() {
		logger.log(StringDecoder.decode("") + currentPage);
		try {
			bodyLayout.removeAllViews();
			// A RecordScreen is pushed only while page 2 is current; it gets onResume before it is
			// pushed and onStart below. On other pages the body is left empty and the previous
			// page is restarted.
			if (currentPage == 2) {
				if (!assertionsDisabled
						&& recordState == null) {
					throw new AssertionError();
				}
				if (!assertionsDisabled
						&& networkHelper == null) {
					throw new AssertionError();
				}
				RecordScreen page = new RecordScreen(context, this, recordState,
						networkHelper);
				page.onResume();
				fragmentStack.add(page);
				bodyLayout.addView(page.rootView);
				currentFragment = page;
			} else {
				logger.log(TextDecoder.decode(""));
			}
			currentFragment.onStart();
		} catch (Exception e) {
			logger.log(StringDecoder.decode(""));
		}
	}

	/**
	 * Initializes the logging system.
	 */
	private void initLogging() {
		logger.log(StringDecoder.decode(""));
		// Log.init also runs in onCreate, so on the normal startup path it is called twice.
		Log.init(context);
	}

	/**
	 * Returns the currently selected record ID.
	 */
	public long getCurrentRecordId() {
		return selectedRecordId;
	}

	/**
	 * Stores the device info in the preferences.
	 */
	@Deprecated
	private void sendFeedback() {
		logger.log(TextDecoder.decode(""));
		// The device model is stored under a decoded preference key.
		PreferenceStore.setStringPreference(context,
				StringDecoder.decode(""),
				DeviceInfo.getDeviceModel());
	}

	/**
	 * Runs startup checks: password change prompt and log initialization.
	 */
	private void runStartupChecks() {
		logger.log(StringDecoder.decode(""));
		showPasswordChangeDialog();
		initLogging();
	}

	/**
	 * Shows the search result page.
	 */
	public void showSearchResultPage() {
		logger.log(TextDecoder.decode(""));
		try {
			bodyLayout.removeAllViews();
			// From page 1 this pushes LogListView mode 3 as a sub-page.
			if (currentPage == 1) {
				if (!assertionsDisabled
						&& recordState == null) {
					throw new AssertionError();
				}
				if (!assertionsDisabled
						&& networkHelper == null) {
					throw new AssertionError();
				}
				LogListView page = new LogListView(context, this,
						recordState, networkHelper, 3);
				fragmentStack.add(page);
				bodyLayout.addView(page.getRootView());
				currentFragment = page;
			} else {
				logger.log(StringDecoder.decode(""));
			}
			currentFragment.onStart();
		} catch (Exception e) {
			logger.log(TextDecoder.decode(""));
		}
	}

	/**
	 * Opens the record activity.
	 */
	public void openRecordActivity() {
		logger.log(TextDecoder.decode(""));
		Intent intent = new Intent(context, UIRecordActivity.class);
		startActivity(intent);
	}

	/**
	 * Checks daily config and cleans up stored data.
	 */
	private void checkDailyConfig(Context context) {
		// The date pattern comes from a decoded string; comparing the formatted date with the
		// saved one makes the block below run once per calendar day.
		DateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
		Date date = new Date(System.currentTimeMillis());
		String currentDate = format.format(date);
		String savedDate = ConfigManager.getLastCheckDate(context);
		logger.log(TextDecoder.decode("")
				+ currentDate + StringDecoder.decode("") + savedDate);
		// Clamping and upload cleanup run on every call, not only on the first call of a day.
		if (AppPreset.isGeneralEdition()) {
			clampConfigValues(context);
		}
		DataManagerSvc.cleanUploadedFiles(context);
		DataManagerSvc.checkFreeSpace(context);
		// On a new day the general edition sets pendingStartup, and today's date is saved so that
		// later calls the same day do nothing more.
		if (savedDate.equals(currentDate)) {
			logger.log(TextDecoder.decode(""));
		} else {
			if (AppPreset.isGeneralEdition()) {
				pendingStartup = true;
			}
			ConfigManager.setLastCheckDate(context, currentDate);
		}
	}

	/**
	 * Opens the record detail activity.
	 */
	public void openRecordDetail(long id) {
		logger.log(StringDecoder.decode(""));
		// As with openDetailActivity, the id travels as a string extra.
		Intent intent = new Intent(context,
				UIRecordDetailActivity.class);
		intent.putExtra(TextDecoder.decode(""),
				String.valueOf(id));
		startActivity(intent);
	}

	/**
	 * Processes the API response from the service.
	 */
	public void handleApiResponse() {
		if (recorderService != null) {
			// Only result code 1000 is acted on: the encryptedKey is decrypted, a null or empty
			// result is only logged, and a non-empty one is stored and starts setup.
			switch (recorderService.getApiModel()
					.getResultCode()) {
			case 1000: {
				String decodedConfig = decryptConfig(recorderService
						.getApiModel().encryptedKey);
				if (decodedConfig == null || decodedConfig.length() <= 0) {
					logger.log(StringDecoder.decode(""));
				} else {
					recordFilePath = decodedConfig;
					logger.log(TextDecoder.decode(""));
					startPlayback();
				}
			}
				break;
			default:
				break;
			}
		} else {
			logger.log(StringDecoder.decode(""));
		}
	}

	/**
	 * Creates the billing helper with the decoded key and starts its setup.
	 */
	public void startPlayback() {
		// Each call builds a new RecordingService and replaces the previous reference;
		// BillingSetupListener receives the setup result.
		if (recordFilePath != null && recordFilePath.length() > 0) {
			audioPlayer = new RecordingService(context,
					recordFilePath);
			logger.log(StringDecoder.decode(""));
			audioPlayer.startSetup(new BillingSetupListener(this));
		} else {
			logger.log(TextDecoder.decode("")
					+ recordFilePath);
		}
	}

	/**
	 * Called when the activity is paused.
	 */
	@Override
	public void onPause() {
		logger.log(StringDecoder.decode(""));
		if (currentFragment != null) {
			logger.log(TextDecoder.decode("") + currentFragment.toString());
		}
		// A locked screen here means the post-record dialog was left open. The lock and the
		// resumed flag are cleared so a new instance can show the popup again; without a call
		// recording, the data model gets recordFinish(false, 0, 1), and with one only the flag is
		// cleared.
		if (isScreenLocked()) {
			try {
				logger.log(StringDecoder.decode(""));
				KeyguardManager myKM = (KeyguardManager) getSystemService(TextDecoder.decode(""));
				if (myKM.inKeyguardRestrictedInputMode()) {
					logger.log(StringDecoder.decode(""));
				} else {
					logger.log(TextDecoder.decode(""));
				}
				logger.log(StringDecoder.decode("") + isScreenLocked());
				logger.log(TextDecoder.decode("") + isCallRecording());
				logger.log(StringDecoder.decode("") + recorderService);
				setScreenLocked(false);
				setResumed(false);
				if (!isCallRecording()) {
					if (recorderService != null) {
						recorderService.getDataModel()
								.recordFinish(false, 0, 1);
					} else {
						logger.log(TextDecoder.decode(""));
					}
				} else {
					setCallRecording(false);
				}
			} catch (Exception e) {
				logger.log(StringDecoder.decode(""));
			}
			// finish and the playback stop sit outside the try block, so they run even when the
			// block above throws.
			finish();
			stopAudioPlayback();
		}
		super.onPause();
		if (currentFragment != null) {
			// Layout id 11 marks a CallDetailView, whose playback is stopped whenever the activity
			// pauses.
			if (currentFragment.getLayoutId() == 11) {
				CallDetailView fragment = (CallDetailView) currentFragment;
				fragment.stopPlayback();
			}
		}
	}

	/**
	 * Shows a settings page.
	 */
	public void showSettingsPage(int pageId) {
		logger.log(TextDecoder.decode("") + pageId);
		ViewLifecycleContract page = null;
		try {
			bodyLayout.removeAllViews();
			// Settings sub-pages open only while page 5 is current: 51 friends config, 52 password
			// change, 53 password functions, 54 and 55 ContactsListPage in modes 1 and 2, and 60
			// record detail.
			if (currentPage == 5) {
				if (!assertionsDisabled
						&& recordState == null) {
					throw new AssertionError();
				}
				if (!assertionsDisabled
						&& networkHelper == null) {
					throw new AssertionError();
				}
				switch (pageId) {
				case 51:
					page = new FriendsConfigPage(context, this, recordState,
							networkHelper);
					break;
				case 52:
					page = new PasswordChangeView(context, this, recordState,
							networkHelper);
					break;
				case 53:
					page = new PasswordFunctionPage(context, this, recordState,
							networkHelper);
					break;
				case 54:
					page = new ContactsListPage(context, this, recordState,
							networkHelper, 1);
					break;
				case 55:
					page = new ContactsListPage(context, this, recordState,
							networkHelper, 2);
					break;
				case 60:
					page = new RecordDetailPage(context, this, recordState,
							networkHelper);
					break;
				default:
					break;
				}
				fragmentStack.add(page);
				bodyLayout.addView(page.getRootView());
				currentFragment = page;
			} else {
				logger.log(StringDecoder.decode(""));
			}
			currentFragment.onStart();
		} catch (Exception e) {
			logger.log(TextDecoder.decode(""));
		}
	}

	/**
	 * Handles events notified by the recorder service.
	 */
	@Override
	public void eventhandler(int event) {
		logger.log(StringDecoder.decode("") + event);
		// Service callbacks are handed to MainActionRunnable on the UI thread, because views may
		// only be touched there.
		runOnUiThread(new MainActionRunnable(this, event));
	}

	/**
	 * Restores the saved instance state.
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		logger.log(TextDecoder.decode(""));
		if (currentFragment != null) {
			logger.log(StringDecoder.decode("") + currentFragment.toString());
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Called when the activity is destroyed.
	 */
	@Override
	public void onDestroy() {
		logger.log(StringDecoder.decode(""));
		// The static reference is cleared so it does not keep this activity's view tree alive
		// after destruction.
		sharedAdView = null;
		if (currentFragment != null) {
			logger.log(TextDecoder.decode("") + currentFragment.toString());
		}
		if (recorderService != null) {
			try {
				// DelView is called with this activity before unbinding; any exception is logged,
				// so unbinding still happens.
				recorderService.getApiModel().DelView(this);
			} catch (Exception e) {
				logger.log(StringDecoder.decode("")
						+ e.getMessage());
			}
		}
		if (serviceBound) {
			unbindService(serviceConnection);
			serviceBound = false;
		}
		super.onDestroy();
	}

	/**
	 * Shows the record list page on the third page.
	 */
	public void showRecordListPage() {
		logger.log(TextDecoder.decode(""));
		try {
			bodyLayout.removeAllViews();
			// From page 3 this pushes LogListView mode 4 as a sub-page.
			if (currentPage == 3) {
				if (!assertionsDisabled
						&& recordState == null) {
					throw new AssertionError();
				}
				if (!assertionsDisabled
						&& networkHelper == null) {
					throw new AssertionError();
				}
				LogListView page = new LogListView(context, this,
						recordState, networkHelper, 4);
				fragmentStack.add(page);
				bodyLayout.addView(page.getRootView());
				currentFragment = page;
			} else {
				logger.log(StringDecoder.decode(""));
			}
			currentFragment.onStart();
		} catch (Exception e) {
			logger.log(TextDecoder.decode(""));
		}
	}

	/**
	 * Enables or disables the foreground state of the recorder service.
	 */
	public void setForegroundRecording(boolean status) {
		logger.log(StringDecoder.decode("")
				+ status);
		try {
			if (recorderService != null) {
				if (status) {
					// On API 26 and later the service is started through startForegroundService,
					// which requires the service to call startForeground soon afterwards; older
					// versions call StartForeground directly. Exceptions are logged.
					if (Build.VERSION.SDK_INT >= 26) {
						Intent serviceIntent = new Intent(
								getApplicationContext(),
								RecorderManagerSvc.class);
						ContextCompat
								.startForegroundService(getApplicationContext(), serviceIntent);
					} else {
						recorderService.StartForeground();
					}
				} else {
					recorderService.StopForeground();
				}
			}
		} catch (Exception e) {
			logger.log(TextDecoder.decode(""));
		}
	}

	/**
	 * Pops the top fragment from the stack and shows the previous one.
	 */
	public void popFragment() {
		int size;
		ViewLifecycleContract pageFragment;
		logger.log(StringDecoder.decode("")
				+ fragmentStack.size());
		try {
			// The top page is removed without an onPause call. If pages remain, the new top is
			// shown and restarted; if the stack is now empty, showPage rebuilds the base page of
			// currentPage. For example, [A, B] shows A again, and [A] goes back to the page
			// itself.
			if (fragmentStack.size() > 0) {
				size = fragmentStack.size();
				fragmentStack.remove(size - 1);
				if (fragmentStack.size() > 0) {
					if (bodyLayout != null) {
						bodyLayout.removeAllViews();
						pageFragment = getTopFragment();
						if (pageFragment != null) {
							bodyLayout.addView(pageFragment.getRootView());
							currentFragment = pageFragment;
							currentFragment.onStart();
						}
					}
				} else {
					showPage(getCurrentPage());
					return;
				}
			}
		} catch (Exception e) {
			logger.log(TextDecoder.decode("")
					+ e.getMessage() + StringDecoder.decode("")
					+ fragmentStack.size());
		}
	}

	/**
	 * Opens the password row 2 activity.
	 */
	public void openPasswordRow2() {
		logger.log(StringDecoder.decode(""));
		Intent intent = new Intent(context,
				UIConfigPassword_Row2_Activity.class);
		startActivity(intent);
	}

	/**
	 * Handles key-up events, managing the call volume during playback.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (currentFragment != null) {
			logger.log(TextDecoder.decode("") + currentFragment.toString());
			logger.log(StringDecoder.decode("")
					+ currentFragment.getLayoutId());
			// While a CallDetailView is on screen, the volume keys adjust the voice-call stream
			// with the system volume UI and are consumed; all other keys go on to super.
			if (currentFragment.getLayoutId() == 11) {
				AudioManager audio = (AudioManager) getSystemService(TextDecoder.decode(""));
				switch (keyCode) {
				case KeyEvent.KEYCODE_VOLUME_UP:
					audio.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
							AudioManager.ADJUST_RAISE,
							AudioManager.FLAG_SHOW_UI);
					return true;
				case KeyEvent.KEYCODE_VOLUME_DOWN:
					audio.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
							AudioManager.ADJUST_LOWER,
							AudioManager.FLAG_SHOW_UI);
					return true;
				}
			}
		}
		logger.log(StringDecoder.decode("") + keyCode
				+ TextDecoder.decode("") + event.toString());
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Opens the scheduled upload activity.
	 */
	public void openScheduleUpload() {
		logger.log(StringDecoder.decode(""));
		Intent intent = new Intent(context,
				UIConfigScheduleUploadActivity.class);
		startActivity(intent);
	}

	/**
	 * Handles key-down events, managing the call volume during playback.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (currentFragment != null) {
			logger.log(StringDecoder.decode("") + currentFragment.toString());
			logger.log(TextDecoder.decode("") + currentFragment.getLayoutId());
			// Same handling as onKeyUp. Consuming the down event here keeps the default volume
			// handling from acting on the same key press.
			if (currentFragment.getLayoutId() == 11) {
				AudioManager audio = (AudioManager) getSystemService(StringDecoder.decode(""));
				switch (keyCode) {
				case KeyEvent.KEYCODE_VOLUME_UP:
					audio.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
							AudioManager.ADJUST_RAISE,
							AudioManager.FLAG_SHOW_UI);
					return true;
				case KeyEvent.KEYCODE_VOLUME_DOWN:
					audio.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
							AudioManager.ADJUST_LOWER,
							AudioManager.FLAG_SHOW_UI);
					return true;
				}
			}
		}
		logger.log(TextDecoder.decode("") + keyCode
				+ StringDecoder.decode("") + event.toString());
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returns the fragment on top of the stack.
	 */
	public ViewLifecycleContract getTopFragment() {
		logger.log(TextDecoder.decode("")
				+ fragmentStack.size());
		// Returns null when the stack is empty; onBackPressed calls it only after checking the
		// stack is not empty.
		return fragmentStack.size() > 0 ? fragmentStack
				.get(fragmentStack.size() - 1) : null;
	}

	/**
	 * Called when the activity is stopped.
	 */
	@Override
	public void onStop() {
		logger.log(StringDecoder.decode(""));
		if (currentFragment != null) {
			logger.log(TextDecoder.decode("") + currentFragment.toString());
		}
		super.onStop();
	}

	/**
	 * Forces recording stop from the service.
	 */
	@Override
	public void RecordForceStop() {
		logger.log(StringDecoder.decode(""));
		// A force stop from the service updates the UI only when a RecordScreen (layout id 21) is
		// on screen; otherwise it is only logged.
		if (currentFragment != null && currentFragment.getLayoutId() == 21) {
			((RecordScreen) currentFragment).stopRecordingUi();
		} else {
			logger.log(TextDecoder.decode(""));
		}
	}

	/**
	 * Opens the scheduled recording activity.
	 */
	public void openScheduleRecord() {
		logger.log(StringDecoder.decode(""));
		Intent intent = new Intent(context,
				UIConfigScheduleRecordActivity.class);
		startActivity(intent);
	}

	/**
	 * Opens the friends config activity.
	 */
	public void openFriendsConfig() {
		logger.log(StringDecoder.decode(""));
		Intent intent = new Intent(context,
				UIConfigFriendsActivity.class);
		startActivity(intent);
	}

	/**
	 * Handles activity results (billing, current page).
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		logger.log(StringDecoder.decode("")
				+ requestCode + TextDecoder.decode("")
				+ resultCode);
		// The billing helper sees every result first. The result then goes to the page on screen
		// by layout id (6 for PurchaseController, 5 for ConfigTab), and otherwise to super; with
		// no current page, super is not called.
		if (audioPlayer != null) {
			if (audioPlayer.handleActivityResult(requestCode, resultCode, data)) {
				logger.log(StringDecoder.decode(""));
			}
		}
		if (currentFragment != null) {
			if (currentFragment.getLayoutId() == 6) {
				((PurchaseController) currentFragment).onActivityResult(
						requestCode, resultCode, data);
			} else {
				if (currentFragment.getLayoutId() == 5) {
					((ConfigTab) currentFragment)
							.handleActivityResult(requestCode, resultCode,
									data);
				} else {
					super.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	}

	/**
	 * Releases and removes every page on the stack, from the top down.
	 */
	public void clearFragmentStack() {
		logger.log(TextDecoder.decode("")
				+ fragmentStack.size());
		// The stack is walked from the top so that each page is paused before the page under it,
		// and removing from the end keeps the lower indices valid.
		for (int index = fragmentStack.size() - 1; index >= 0; index--) {
			fragmentStack.get(index).onPause();
			fragmentStack.remove(index);
		}
		fragmentStack.clear();
	}

	/**
	 * Asks for the password if needed, else opens the search.
	 */
	public void checkPasswordAndSearch() {
		logger.log(TextDecoder.decode(""));
		// A lock on password level 2 opens PasswordDialog with that level; otherwise the UI type
		// decides between the search activity and the record list page.
		if (Password.isLocked(context, 2)) {
			logger.log(StringDecoder.decode(""));
			new PasswordDialog(activityRef, context, 2).show();
		} else if (AppPreset.getUiType().equals(TextDecoder.decode(""))) {
			openSearchResult();
		} else {
			showRecordListPage();
		}
	}

	/**
	 * Opens the password row 1 activity.
	 */
	public void openPasswordRow1() {
		logger.log(TextDecoder.decode(""));
		startActivity(new Intent(context, UIConfigPassword_Row1_Activity.class));
	}

	/**
	 * Opens the search result activity or the record list page.
	 */
	public void openSearchResult() {
		logger.log(StringDecoder.decode(""));
		// The UI type matching this decoded constant opens a separate activity; other UI types
		// show the record list sub-page, which requires page 3 to be current.
		if (AppPreset.getUiType().equals(TextDecoder.decode(""))) {
			startActivity(new Intent(context, UISearchResultActivity.class));
		} else {
			showRecordListPage();
		}
	}

	/**
	 * Runs a query on the billing helper.
	 */
	public void stopPlayer() {
		logger.log(TextDecoder.decode(""));
		if (audioPlayer == null) {
			logger.log(StringDecoder.decode(""));
		} else {
			try {
				// ensureReady runs before requestPurchases; a BillingStateException or any other
				// exception is logged with its stack, not rethrown.
				audioPlayer.ensureReady();
				logger.log(TextDecoder.decode(""));
				audioPlayer.requestPurchases(apiListener);
			} catch (BillingStateException ue) {
				logger.logError(StringDecoder.decode(""), ue);
			} catch (Exception e) {
				logger.logError(TextDecoder.decode(""), e);
			}
		}
	}

	public void onPlaybackIdle() {
	}

	/**
	 * Stops the audio playback helper.
	 */
	private void stopAudioPlayback() {
		logger.log(TextDecoder.decode(""));
		if (recorderService != null
				&& recorderService.getAudioPlaybackHelper() != null) {
			logger.log(StringDecoder.decode(""));
			// stop is called only while the helper reports it is playing.
			if (recorderService.getAudioPlaybackHelper().isPlaying()) {
				logger.log(TextDecoder.decode(""));
				recorderService.getAudioPlaybackHelper().stop();
			}
		}
	}

	/**
	 * Stores the given keyword in the config, or a default one if empty.
	 */
	public void showLogDeleteDialogHelper(String filter) {
		// A null or empty keyword is replaced by a decoded default before it is saved.
		if (filter == null || filter.length() <= 0) {
			filter = StringDecoder.decode("");
		}
		ConfigManager.setKeyword(context, filter);
	}

	/**
	 * Logs when the recorder service is not bound.
	 */
	public void checkServiceBound() {
		if (recorderService == null) {
			logger.log(TextDecoder.decode(""));
		}
	}

	/**
	 * Opens the in-app billing activity.
	 */
	public void openInAppBilling() {
		logger.log(TextDecoder.decode(""));
		Intent intent = new Intent(context, UI01InAppBillingActivity.class);
		startActivity(intent);
	}

	/**
	 * Logs when the recorder service is not bound.
	 */
	public void checkServiceConnected() {
		if (recorderService == null) {
			logger.log(StringDecoder.decode(""));
		}
	}

	/**
	 * Sets the screen locked state.
	 */
	public void setScreenLocked(boolean value) {
		screenLocked = value;
	}

	/**
	 * Returns whether the fragment stack is empty.
	 */
	public boolean isFragmentStackEmpty() {
		return fragmentStack.size() == 0;
	}

	/**
	 * Returns the current page index.
	 */
	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * Returns the recorder service.
	 */
	public RecorderManagerSvc getRecorderService() {
		return recorderService;
	}

	/**
	 * Returns whether the screen is locked.
	 */
	public boolean isScreenLocked() {
		return screenLocked;
	}

	/**
	 * Sets the current page index.
	 */
	public void setCurrentPage(int value) {
		currentPage = value;
	}

	/**
	 * Decrypts an encrypted config string from the API response.
	 */
	private String decryptConfig(String encryptedData) {
		String result = "";
		byte[] data;
		String encodedString = null;
		// The input is Base64-decoded with default flags, and android.util.Base64 throws
		// IllegalArgumentException on malformed input; the bytes then become a String in a decoded
		// charset, and an unsupported charset returns null.
		data = Base64.decode(encryptedData,
				Base64.DEFAULT);
		try {
			encodedString = new String(data, TextDecoder.decode(""));
		} catch (UnsupportedEncodingException e) {
			logger.log(StringDecoder.decode("")
					+ e.getMessage());
			return null;
		}
		try {
			// The text read from assets is passed as the key to CryptoUtil.decrypt. Any crypto
			// exception is logged and leaves result empty, which handleApiResponse treats like
			// null.
			result = CryptoUtil.decrypt(encodedString,
					AssetPropertyLoader.readAssetText(context));
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			logger.log(TextDecoder.decode("")
					+ e.getMessage());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			logger.log(StringDecoder.decode("")
					+ e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			logger.log(TextDecoder.decode("")
					+ e.getMessage());
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
			logger.log(StringDecoder.decode("")
					+ e.getMessage());
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
			logger.log(TextDecoder.decode("")
					+ e.getMessage());
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			logger.log(StringDecoder.decode("")
					+ e.getMessage());
		} catch (BadPaddingException e) {
			e.printStackTrace();
			logger.log(TextDecoder.decode("")
					+ e.getMessage());
		}
		return result;
	}

	/**
	 * Resets the kept-days setting to the default or the maximum when needed.
	 */
	private void clampConfigValues(Context context2) {

		int days = ConfigManager.getMaxDays(context2);
		int smart_days = ConfigManager
				.getDefaultDays(context2);
		int smart_days2 = ConfigManager
				.getObsoleteDaysShort(context2);
		int smart_days3 = ConfigManager
				.getObsoleteDaysMedium(context2);
		int smart_days4 = ConfigManager
				.getObsoleteDaysLong(context2);
		int natual_size = ConfigManager
				.getKeepDays(context2);
		// A keep-days value equal to any of the three obsolete values is reset to the default. The
		// second check still compares the original value against the maximum, so when both checks
		// match, the maximum is written last. Say the maximum is 90 and the default is 30: an
		// obsolete value becomes 30, and 120 becomes 90.
		if (natual_size == smart_days2
				|| natual_size == smart_days3
				|| natual_size == smart_days4) {
			logger.log(StringDecoder.decode("") + smart_days
					+ TextDecoder.decode(""));
			ConfigManager.setKeepDays(context2, smart_days);
		}
		if (natual_size > days) {
			logger.log(StringDecoder.decode("") + days
					+ TextDecoder.decode(""));
			ConfigManager.setKeepDays(context2, days);
		}
	}

	/**
	 * Returns the billing SKU name for the given retention days button ID.
	 */
	private String getDaysLimitKey(int checkedRadioButtonId) {
		String result = "";
		// Each retention or no-ads radio button maps to its SKU, qualified with the package name;
		// an id not listed gives an empty string.
		switch (checkedRadioButtonId) {
		case R.id.rbutton_days_07:
			result = buildPackagePath(PurchaseController.days07Sku);
			break;
		case R.id.rbutton_days_14:
			result = buildPackagePath(PurchaseController.days14Sku);
			break;
		case R.id.rbutton_days_30:
			result = buildPackagePath(PurchaseController.days30Sku);
			break;
		case R.id.rbutton_days_90:
			result = buildPackagePath(PurchaseController.days90Sku);
			break;
		case R.id.rbutton_days_no_limited:
			result = buildPackagePath(PurchaseController.daysUnlimitedSku);
			break;
		case R.id.rbutton_no_ads:
			result = buildPackagePath(PurchaseController.noAdsSku);
			break;
		}
		return result;
	}

	/**
	 * Synchronizes config with the server, without the flag.
	 */
	public void requestAutoSync() {
		syncWithServer(false);
	}

	/**
	 * Synchronizes config with the server.
	 */
	public void syncWithServer(boolean arg1) {
		if (recorderService != null) {
			// The sync result is only logged, with separate messages for 0, 254, 252 and any other
			// code; nothing else depends on it.
			int result = recorderService.getApiModel()
					.syncConfig(appPreset.getPresetCode(),
							context, arg1);
			if (result == 0) {
				logger.log(TextDecoder.decode(""));
			} else {
				if (result == 254) {
					logger.log(StringDecoder.decode(""));
				} else {
					if (result == 252) {
						logger.log(TextDecoder.decode(""));
					} else {
						logger.log(StringDecoder.decode(""));
					}
				}
			}
		} else {
			logger.log(TextDecoder.decode(""));
		}
	}

	/**
	 * Resumes a paused upload.
	 */
	private void resumeUploadIfNeeded() {
		logger.log(TextDecoder.decode(""));
		if (recorderService != null) {
			if (recorderService.getUploadSvc() != null) {
				if (recorderService.getUploadSvc().getUploader() != null) {
					// The uploader is resumed only when its state is 1 and it reports being
					// paused; each missing link in the chain is logged.
					if (recorderService.getUploadSvc().getUploader()
							.getState() == 1) {
						if (recorderService.getUploadSvc()
								.getUploader().isPaused()) {
							recorderService.getUploadSvc()
									.getUploader().resume();
						}
					} else {
						logger.log(StringDecoder.decode(""));
					}
				} else {
					logger.log(TextDecoder.decode(""));
				}
			} else {
				logger.log(StringDecoder.decode(""));

			}
		}
	}

	/**
	 * Builds a fully qualified package path for the given value.
	 */
	public String buildPackagePath(String string) {
		// Joins the package name, a decoded separator and the given value, in that order.
		return new StringBuilder().insert(0, context.getPackageName())
				.append(TextDecoder.decode("")).append(string).toString();
	}

	/**
	 * Handles permission grant results from the system.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// When PermissionHelper reports the request as granted, the steps that onCreate skipped
		// without permissions run now: the daily housekeeping and the layout build.
		if (PermissionHelper
				.onRequestPermissionsResult(this, requestCode, permissions,
						grantResults)) {
			logger.log(TextDecoder.decode(""));
			checkDailyConfig(this);
			if (AppPreset.getUiType()
					.equals(StringDecoder.decode(""))) {
				initMainLayout();
			} else {
				initUi02Layout();
			}
			logger.log(TextDecoder.decode(""));
		}
	}

	/**
	 * Sets whether a call recording is active.
	 */
	public void setCallRecording(boolean value) {
		callRecording = value;
	}

	/**
	 * Sets the resumed flag.
	 */
	public void setResumed(boolean value) {
		resumed = value;
	}

	/**
	 * Checks if the activity was launched with the extra flag set.
	 */
	public boolean hasLaunchExtra() {
		// Unlike launchedFromIntent, this reads a boolean extra from the current intent on every
		// call, defaulting to false.
		return getIntent().getBooleanExtra(TextDecoder.decode(""), false);
	}

	/**
	 * Returns the resumed flag.
	 */
	public boolean isPopupResumed() {
		return resumed;
	}

	/**
	 * Returns the flag read from the launch intent.
	 */
	public boolean isLaunchedFromIntent() {
		return launchedFromIntent;
	}

	/**
	 * Returns whether a call recording is active.
	 */
	public boolean isCallRecording() {
		return callRecording;
	}
}
