/*
 * Choice-dialog click handler that stores the clicked item's index in the owner's selectedIndex
 * and does nothing else.
 */
package app.ui;

import android.content.DialogInterface;

public class SelectedOptionListener implements DialogInterface.OnClickListener
{
    public final ConfigTab owner;
    
    public void onClick(DialogInterface dialog, int which)
    {
    	owner.selectedIndex = which;
    }
    
    public SelectedOptionListener(ConfigTab owner)
    {
    	super();
    	this.owner = owner;
    }
    
}
