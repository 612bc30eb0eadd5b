/*
 * Base AsyncTask that builds a GoogleApiClient with the Drive API and file scope, then connects it
 * on the background thread. It blocks until a connection callback fires and calls the subclass's
 * runTask only while the client is connected. doInBackground is final, so subclasses supply only
 * runTask. It returns null on interruption or when no connection was made.
 */
package app.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;

import java.util.concurrent.CountDownLatch;

public abstract class DriveClientTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {
	private GoogleApiClient client;
	public abstract Result runTask(Params... params);
	@Override
	public final Result doInBackground(Params... params) {
		Log.d(Utils.decode(""), XiamiNoContext.ci_setcookie(""));
		// This latch of one is handed to both the success and the failure callback, so await ends
		// after either kind of event.
		final CountDownLatch latch = new CountDownLatch(1);
		client.registerConnectionCallbacks(new ApiConnectCallback(this, latch));
		client.registerConnectionFailedListener(new ConnectionLatchListener(this, latch));
		client.connect();
		try {
			latch.await();
		} catch (InterruptedException e) {
			// An interrupt abandons the task without calling runTask or disconnecting.
			return null;
		}
		if (client.isConnected()) {
			try {
				return runTask(params);
			} finally {
				// The disconnect runs even if runTask throws.
				client.disconnect();
			}
		}
		return null;
	}
	public DriveClientTask(Context context) {
		super();
		client = new GoogleApiClient.Builder(context)
        .addApi(Drive.API)
        .addScope(Drive.SCOPE_FILE)
        .build();
	}
	/**
	 * @return the client
	 */
	public GoogleApiClient getClient() {
		return client;
	}
}
