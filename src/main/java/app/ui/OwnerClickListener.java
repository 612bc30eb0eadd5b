package app.ui;

import android.content.DialogInterface;

public class OwnerClickListener implements DialogInterface.OnClickListener
{
    public final LogListView owner;
    
    
    public void onClick(DialogInterface arg0, int arg1)
    {
		LogListView.resetAndReload(owner);
    }
    
	public OwnerClickListener(LogListView logListView) {
		super();
		this.owner = logListView;
	}
}
