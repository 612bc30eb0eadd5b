/*
 * Background task that registers with Google Cloud Messaging for a GcmRegistrar. It creates the
 * GCM instance if needed, registers with the registrar's sender key, stores the returned id on the
 * registrar, triggers the upload, and then persists the id. It returns a status string that
 * onPostExecute logs on the main thread, and it posts a StatusRunnable if no id is set.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.zenvadex.smartlogplus.model.ResUserLogin;

import java.io.IOException;

public class RegisterGcmTask extends AsyncTask<Void, Void, String> {
	public final GcmRegistrar host;
	@Override
	public String doInBackground(Void... params) {
		String 云到留言 = "";
		try {
			// The registrar keeps its GCM instance across runs; one is created from the app
			// context only when none exists yet.
			if (GcmRegistrar.getGcm(host) == null) {
				GcmRegistrar.setGcm(host, GoogleCloudMessaging.getInstance(GcmRegistrar.getAppContext(host)));
			}
			GcmRegistrar.getLogger().debug(ResUserLogin.decode("")+GcmRegistrar.getGcm(host)+TypeActivity.xorChars("")+GcmRegistrar.getSenderKey(host));
			// register blocks on the network, which is why it runs in doInBackground; an
			// IOException here skips the upload and the storing steps.
			GcmRegistrar.setRegistrationId(host, GcmRegistrar.getGcm(host).register(GcmRegistrar.getSenderKey(host)));
			GcmRegistrar.getLogger().debug(ResUserLogin.decode("")+GcmRegistrar.getRegistrationId(host));
			云到留言 = TypeActivity.xorChars("")+GcmRegistrar.getRegistrationId(host);
			GcmRegistrar.triggerUpload(host);
			GcmRegistrar.storeRegistrationIdFor(host, GcmRegistrar.getAppContext(host), GcmRegistrar.getRegistrationId(host));
		} catch (IOException ex) {
			// On failure the registrar's id is left as it was before, so the null-or-empty check
			// in onPostExecute depends on that earlier value.
			云到留言 = ResUserLogin.decode("")+ex.getMessage();
			GcmRegistrar.getLogger().error(TypeActivity.xorChars("")+云到留言);
		}
		return 云到留言;
	}
	@Override
	public void onPostExecute(String msg) {
		Log.i(ResUserLogin.decode(""), msg);
		// no registration id obtained: hand over to the main thread
		if (GcmRegistrar.getRegistrationId(host)==null || GcmRegistrar.getRegistrationId(host).isEmpty()){
			new Handler().post(new StatusRunnable(this));
		}
	}
	public RegisterGcmTask(GcmRegistrar regist) {
		super();
		this.host = regist;
	}	
}
