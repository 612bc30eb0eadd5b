package app.ui;

import android.content.DialogInterface;

public class SelectedOptionListener implements DialogInterface.OnClickListener
{
    public final ConfigTab owner;
    
    public void onClick(DialogInterface arg0, int arg1)
    {
    	owner.selectedIndex = arg1;
    }
    
    public SelectedOptionListener(ConfigTab owner)
    {
    	super();
    	this.owner = owner;
    }
    
}
