package app.ui;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.CountDownLatch;

// Releases a DriveClientTask waiting for its client once the client is connected
// (twin of ConnectionLatchListener, which releases it when the connection fails).
public class ApiConnectCallback implements GoogleApiClient.ConnectionCallbacks
{
	public final CountDownLatch latch;
	public final DriveClientTask service;

	public ApiConnectCallback(DriveClientTask service, CountDownLatch latch)
	{
		this.service = service;
		this.latch = latch;
	}

	@Override
	public void onConnected(Bundle connectionHint)
	{
		latch.countDown();
	}

	@Override
	public void onConnectionSuspended(int cause)
	{
	}
}
