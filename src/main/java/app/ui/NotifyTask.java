/*
 * Passes the first request of the owning BatchRunnable and the first item of its own list to the
 * owner's callback, so both lists must be non-empty.
 */
package app.ui;

import java.util.List;

public class NotifyTask implements java.lang.Runnable{
	
	public final List items;
	public final BatchRunnable owner;

	@Override
	public void run (){
		this.owner.callback.onResult((JsonRecord2)this.owner.requests.get(0), (OperationResult)this.items.get(0));
	}

	public NotifyTask(BatchRunnable owner, List items){
		super();
		this.owner = owner;
		this.items = items;
	}
}
