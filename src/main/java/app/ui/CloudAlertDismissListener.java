/*
 * Dismisses a ConfigTab dialog when its button is pressed.
 */
package app.ui;

import android.content.DialogInterface;

public class CloudAlertDismissListener implements DialogInterface.OnClickListener
{
	public final ConfigTab owner;
	
	public CloudAlertDismissListener(ConfigTab owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// An exception from dismiss is logged with its message through the tab's logger instead of
		// leaving the click callback.
		try
		{
			dialog.dismiss();
		}
		catch (Exception e)
		{
			ConfigTab.getLogger(owner).log( ConfigException.xorDecode("") + e.getMessage());
		}
	}
};
