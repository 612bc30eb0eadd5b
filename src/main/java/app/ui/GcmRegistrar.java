package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.model.ResLatestVersion;
import com.zenvadex.smartlogplus.model.ResUserContactDataWrapper;

public class GcmRegistrar {
	public static final String tagLog = ResUserContactDataWrapper.decode("");
	public static final String keyRegId = ResLatestVersion.decode("");
	public static final String keyApp = ResLatestVersion.decode("");
	private static final String tagPrefs = ResUserContactDataWrapper.decode("");
	private String registrationId = null;
	private String senderKey = ResLatestVersion.decode("");
	private GoogleCloudMessaging gcm;
	private Context context;
	private Context appContext;
	private boolean registered = false;
	private static Logger logger = Logger.getInstance();
	private RecorderManagerSvc recorder;

	public GcmRegistrar(Context context) {
		this.context = context;
	}

	public boolean isRegistered() {
		return this.registered;
	}

	public void setRecorder(RecorderManagerSvc recorder) {
		this.recorder = recorder;
	}

	public static String getSenderKey(GcmRegistrar registrar) {
		return registrar.senderKey;
	}

	public static void triggerUpload(GcmRegistrar registrar) {
		registrar.doUpload();
	}

	public static Context getAppContext(GcmRegistrar registrar) {
		return registrar.appContext;
	}

	public static GoogleCloudMessaging getGcm(GcmRegistrar registrar) {
		return registrar.gcm;
	}

	public static GoogleCloudMessaging setGcm(GcmRegistrar registrar, GoogleCloudMessaging gcm) {
		return registrar.gcm = gcm;
	}

	public static String getRegistrationId(GcmRegistrar registrar) {
		return registrar.registrationId;
	}

	public static String setRegistrationId(GcmRegistrar registrar, String registrationId) {
		return registrar.registrationId = registrationId;
	}

	public static Logger getLogger() {
		return logger;
	}

	public static void startRegistration(GcmRegistrar registrar) {
		registrar.registerInBackground();
	}

	private void registerInBackground() {
		new RegisterGcmTask(this).execute(null, null, null);
	}

	public static void storeRegistrationIdFor(GcmRegistrar registrar, Context context, String regId) {
		registrar.storeRegistrationId(context, regId);
	}

	// Returns "" when nothing is stored or the app version changed since storing
	private String getStoredRegistrationId(Context context) {
		final SharedPreferences prefs = getGcmPreferences(context);
		String regId = prefs.getString(ResLatestVersion.decode(""), "");
		if (regId.isEmpty()) {
			Log.i(ResUserContactDataWrapper.decode(""), ResLatestVersion.decode(""));
			logger.error(ResUserContactDataWrapper.decode(""));
			return "";
		}
		int registeredVersion = prefs.getInt(ResLatestVersion.decode(""), Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) {
			Log.i(ResUserContactDataWrapper.decode(""), ResLatestVersion.decode(""));
			logger.error(ResUserContactDataWrapper.decode(""));
			return "";
		}
		Log.i(ResLatestVersion.decode(""), ResUserContactDataWrapper.decode("")+regId);
		logger.log(ResLatestVersion.decode("")+regId);
		return regId;
	}

	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(ResLatestVersion.decode("") + e);
		}
	}

	private SharedPreferences getGcmPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	private static final int REQUEST_CODE = 9000;
	public boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this.context);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				if(appContext != null) {
				}
			} else {
				Log.i(ResUserContactDataWrapper.decode(""), ResLatestVersion.decode(""));
				logger.error(ResUserContactDataWrapper.decode(""));
			}
			logger.log(ResLatestVersion.decode(""));
			return false;
		}
		logger.log(ResUserContactDataWrapper.decode(""));
		return true;
	}

	public void register(Context context) {
		if(this.registered == true) return;
		this.appContext = context;
		logger.log(ResUserContactDataWrapper.decode(""));
		if (this.checkPlayServices()) {
			this.gcm = GoogleCloudMessaging.getInstance(context);
			logger.log(ResLatestVersion.decode("")+this.gcm);
			this.registrationId = this.getStoredRegistrationId(this.context);
			if (this.registrationId.isEmpty()) {
				this.registerInBackground();
			}
		} else {
			logger.error(ResUserContactDataWrapper.decode(""));
			Log.i(ResLatestVersion.decode(""), ResUserContactDataWrapper.decode(""));
		}
		this.registered = true;
	}
	
	private void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getGcmPreferences(context);
		int appVersion = getAppVersion(context);
		Log.i(ResUserContactDataWrapper.decode(""), ResLatestVersion.decode("") + appVersion);
		logger.log(ResUserContactDataWrapper.decode("")+appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(ResLatestVersion.decode(""), regId);
		editor.putInt(ResUserContactDataWrapper.decode(""), appVersion);
		editor.commit();
	}

	private void doUpload() {
		upload();
	}

    public void upload() {
		if(this.recorder == null) {
			logger.error(ResLatestVersion.decode(""));
			return;
		}
		if(this.registrationId == null || this.registrationId.isEmpty()) {
			logger.error(ResUserContactDataWrapper.decode(""));
			return;
		}
		final String token = ConfigManager.getRawSetting(this.context);
		if(token.isEmpty()) {
			logger.error(ResLatestVersion.decode(""));
			return;
		}
       	logger.log(ResLatestVersion.decode("")
				+token+ResUserContactDataWrapper.decode("")+this.registrationId);
		this.recorder.getApiModel().uploadRegistration(token,this.registrationId,this.appContext);
    }
}
