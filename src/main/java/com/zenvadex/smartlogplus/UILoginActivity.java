package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import app.ui.ErrorMessages;
import app.ui.EventHandler;
import app.ui.ExitAppClickListener;
import app.ui.HelpLinkClickListener;
import app.ui.LoginAnimator;
import app.ui.LoginCancelListener;
import app.ui.LoginCheckRunnable;
import app.ui.LocalLoginListener;
import app.ui.LoginButtonClickListener;
import app.ui.LoginRunnable;
import app.ui.ApiCheckRunnable;
import app.ui.LoginServiceConnection;
import app.ui.Logger;
import app.ui.ModeAwareTimer;
import app.ui.NoticeLinkClickListener;
import app.ui.PresetHelper;
import app.ui.ServerRequestManager;

/**
 * Login screen: signs the device in with the company server through the recorder service's API model
 * (user id from the screen, server API URL from set_api_url_form), or continues with the local PIN
 * (LocalLoginListener) when the server refuses or can't be reached. Opens the terms (UIAgreeActivity)
 * once after the first successful sign-in, then the PIN screen, the top menu or the main screen.
 */
public class UILoginActivity extends Activity implements EventHandler {
	public static final String PREFS_AGREE = "agree";
	public static final String KEY_AGREED = "agreed";

	public Logger logger = Logger.getInstance();
	public RecorderManagerSvc recorderService = null;
	public ServiceConnection serviceConnection = new LoginServiceConnection(this);
	private Context context = null;
	private boolean verified = false;
	private boolean serviceBound = false;
	private EditText userIdEdit = null;
	private ErrorMessages screenModel = null;
	private LoginAnimator loginScreen = null;
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		new AppPreset(this).load();
		if (AppPreset.getUiType().equals(AppPreset.UI_TYPE_01)) {
			setContentView(R.layout.activity_login);
		} else {
			setContentView(R.layout.ui02_activity_login);
		}
		this.userIdEdit = (EditText) findViewById(R.id.auto_login_id);
		this.userIdEdit.setText(ConfigManager.getUserId(this));
		LoginButtonClickListener loginClick = new LoginButtonClickListener(this);
		findViewById(R.id.btn_login).setOnClickListener(loginClick);
		View topText = findViewById(R.id.ui02_login_top_text);
		if (topText != null) {
			topText.setOnClickListener(new LinksClickListener(this));
		}
		View apiUrlFrame = findViewById(R.id.api_url_set_frame);
		if (apiUrlFrame != null) {
			apiUrlFrame.setOnClickListener(new ApiUrlClickListener(this));
		}

		if (!AppPreset.getUiType().equals(AppPreset.UI_TYPE_01)) {
			this.screenModel = new ErrorMessages();
			this.loginScreen = new LoginAnimator(this, ModeAwareTimer.DELAY_MS);
			this.loginScreen.setClickListener(loginClick);
			this.loginScreen.attachTo(this.screenModel);
			this.screenModel.setMode(1);
		}

		try {
			this.serviceBound = bindService(new Intent(this, RecorderManagerSvc.class), this.serviceConnection, BIND_AUTO_CREATE);
		} catch (SecurityException e) {
			this.logger.log(e.getMessage());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.recorderService != null) {
			this.recorderService.getApiModel().DelView(this);
			this.recorderService = null;
		}
		if (this.serviceBound) {
			unbindService(this.serviceConnection);
			this.serviceBound = false;
		}
		if (this.loginScreen != null) {
			this.loginScreen.detach();
		}
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.app_will_be_terminated))
				.setPositiveButton(android.R.string.ok, new ExitAppClickListener(this))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	// The API model reports a finished server task (1 login, 5 version check, 6 update, 11 verify info).
	@Override
	public void eventhandler(int event) {
		runOnUiThread(new LoginCheckRunnable(this, event));
	}

	public static Logger getLogger(UILoginActivity activity) {
		return activity.logger;
	}

	public static Context getActivityContext(UILoginActivity activity) {
		return activity.context;
	}

	public static Context getContext(UILoginActivity activity) {
		return activity.context;
	}

	public static boolean setVerified(UILoginActivity activity, boolean verified) {
		activity.verified = verified;
		return verified;
	}

	public static void handleLoginClick(UILoginActivity activity) {
		activity.requestLogin();
	}

	public static void hideKeyboardAndCheckApi(UILoginActivity activity) {
		activity.hideKeyboard();
		activity.isApiConnected();
	}

	private void hideKeyboard() {
		InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMgr != null && this.userIdEdit != null) {
			inputMgr.hideSoftInputFromWindow(this.userIdEdit.getWindowToken(), 0);
		}
	}

	// Login button: the user id is required; the server checks it, else the local PIN may be used.
	private void requestLogin() {
		String userId = this.userIdEdit.getText().toString().trim();
		if (userId.length() == 0) {
			Toast.makeText(this, getResources().getString(R.string.valid_login_id), Toast.LENGTH_LONG).show();
			return;
		}
		ConfigManager.saveLoginId(this, userId);
		hideKeyboard();
		int error = ServerRequestManager.RESULT_NOT_LOGGED_IN;
		if (this.recorderService != null) {
			error = this.recorderService.getApiModel().requestLogin(this);
		}
		if (error != 0) {
			showLocalLoginDialog();
		}
	}

	// Server not reachable or login refused: continue with the local PIN, or leave.
	private void showLocalLoginDialog() {
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.serverapi_send_error_message))
				.setPositiveButton(android.R.string.ok, new LocalLoginListener(this))
				.setNegativeButton(android.R.string.cancel, new LoginCancelListener(this))
				.show();
	}

	// Help / notice links of the preset.
	public void showLinks() {
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.config_about_title))
				.setPositiveButton(getResources().getString(R.string.config_about_faq_title), new HelpLinkClickListener(this))
				.setNeutralButton("Notice", new NoticeLinkClickListener(this))
				.show();
	}

	// The service is bound: a direct-login preset signs in at once.
	public void isApiConnected() {
		if (this.recorderService != null && !this.verified && AppPreset.isDirectLoginPreset()) {
			this.handler.post(new LoginRunnable(this));
		}
	}

	// Login answered (event 1): success opens the next screen, a refusal offers the local PIN.
	public void ensureServiceBound() {
		int result = this.recorderService.getApiModel().getResultCode();
		this.logger.log(ServerRequestManager.describeResultCode(result));
		if (result == ServerRequestManager.RESULT_UPLOAD_DONE) {
			this.verified = true;
			ConfigManager.saveWifiFlag(this, true);
			if (!getSharedPreferences(PREFS_AGREE, MODE_PRIVATE).getBoolean(KEY_AGREED, false)) {
				startActivity(new Intent(this, UIAgreeActivity.class));
				finish();
				return;
			}
			openNextScreen(this);
		} else {
			showLocalLoginDialog();
		}
	}

	// Version check answered (event 5).
	public void saveLoginConfig() {
		if (this.verified) {
			openNextScreen(this);
		}
	}

	// Update download answered (event 6).
	public void checkForUpdate() {
		this.recorderService.getApiModel().showDownloadStatus();
	}

	// Verify information answered (event 11).
	public void verifyAppSignature() {
		this.logger.log(ServerRequestManager.describeResultCode(this.recorderService.getApiModel().getResultCode()));
	}

	/** After sign-in or the terms: the PIN screen when the PIN guards the start, else the home of the edition. */
	public static void openNextScreen(Activity activity) {
		if (!"".equals(Password.getPasswordValue(activity)) && Password.isPasswordSetFor(activity, Password.TYPE_LAUNCHING)) {
			Password.setStoredIndex(activity, 0);
			activity.startActivity(new Intent(activity, UIPasswordActivity.class));
		} else if (AppPreset.getUiType().equals(AppPreset.UI_TYPE_01)) {
			Intent intent = new Intent(activity, UIMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, UI02TopMenuActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
		activity.finish();
	}

	// set_api_url_form: the server's API URL, kept where ServerRequestManager.getServerUrl reads it.
	public void showApiUrlForm() {
		View form = LayoutInflater.from(this).inflate(R.layout.set_api_url_form, null);
		EditText urlEdit = (EditText) form.findViewById(R.id.auto_api_url);
		urlEdit.setText(PresetHelper.getPresetByFlag(this, false));
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.api_url))
				.setView(form)
				.setPositiveButton(android.R.string.ok, new ApiUrlSaveListener(this, urlEdit))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	public void saveApiUrl(String url) {
		PresetHelper.setPresetValue(this, url.trim());
		this.handler.post(new ApiCheckRunnable(this));
	}

	public static class ApiUrlClickListener implements View.OnClickListener {
		public final UILoginActivity activity;

		public ApiUrlClickListener(UILoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			this.activity.showApiUrlForm();
		}
	}

	public static class LinksClickListener implements View.OnClickListener {
		public final UILoginActivity activity;

		public LinksClickListener(UILoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			this.activity.showLinks();
		}
	}

	public static class ApiUrlSaveListener implements android.content.DialogInterface.OnClickListener {
		public final UILoginActivity activity;
		private final TextView urlEdit;

		public ApiUrlSaveListener(UILoginActivity activity, TextView urlEdit) {
			this.activity = activity;
			this.urlEdit = urlEdit;
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			this.activity.saveApiUrl(this.urlEdit.getText().toString());
		}
	}
}
