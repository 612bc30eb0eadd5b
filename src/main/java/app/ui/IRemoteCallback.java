/*
 * Binder interface with start and end callbacks and a string result getter; each call may throw
 * RemoteException because it can cross processes.
 */
package app.ui;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteCallback extends IInterface
{
	public void onCallbackStart() throws RemoteException;

	public void onCallbackEnd() throws RemoteException;

	public String getResult() throws RemoteException;
}
