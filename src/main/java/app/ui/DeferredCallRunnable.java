/*
 * Runnable that holds an OperationResult and a RegistryStore and, when run, passes both to the
 * host ServiceCallTask's callback, so that delivery can be queued as a task.
 */
package app.ui;

public class DeferredCallRunnable implements Runnable
{
	public final ServiceCallTask host;
	public final OperationResult result;
	public final RegistryStore callback;

	@Override
	public void run()
	{
		this.host.callback.onResult(this.result, this.callback);
	}

	public DeferredCallRunnable(ServiceCallTask host, OperationResult result, RegistryStore callback)
	{
		this.host = host;
		this.result = result;
		this.callback = callback;
	}
}
