/*
 * Dialog button handler that calls LogListView.resetAndReload for its owner, whichever button was
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

public class OwnerClickListener implements DialogInterface.OnClickListener
{
    public final LogListView owner;
    
    
    public void onClick(DialogInterface dialog, int which)
    {
		LogListView.resetAndReload(owner);
    }
    
	public OwnerClickListener(LogListView logListView) {
		super();
		this.owner = logListView;
	}
}
