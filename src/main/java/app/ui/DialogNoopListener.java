/*
 * Dialog button handler whose onClick does nothing, for buttons that need a listener but no action
 * of their own.
 */
package app.ui;

import android.content.DialogInterface;

public class DialogNoopListener implements DialogInterface.OnClickListener
{
	public final ConfigTab owner;
	
	public DialogNoopListener(ConfigTab owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{	
		
	}	
};
