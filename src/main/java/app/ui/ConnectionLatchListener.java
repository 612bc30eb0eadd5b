/*
 * Listener for failed Google API client connections that counts the shared latch down by one on
 * each failure, which releases any thread awaiting it once the count reaches zero.
 */
package app.ui;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.CountDownLatch;

public class ConnectionLatchListener implements GoogleApiClient.OnConnectionFailedListener
{
	public final CountDownLatch latch;
	public final DriveClientTask service;

	public ConnectionLatchListener(DriveClientTask service, CountDownLatch latch)
	{
		this.service = service;
		this.latch = latch;
	}

	@Override
	public void onConnectionFailed(ConnectionResult result)
	{
		latch.countDown();
	}
}
