/*
 * Dialog button handler that dismisses the clicked dialog. It catches any exception and logs its
 * message through the logger that ConfigTab exposes for the owner.
 */
package app.ui;

import android.content.DialogInterface;

public class ConfigTabDismissListener implements DialogInterface.OnClickListener
{
    public final ConfigTab owner;
    
    public void onClick(DialogInterface dialog, int which)
    {
		try
		{
			dialog.dismiss();
		}
		catch(Exception e)
		{
			ConfigTab.getLogger(owner).log(PreferenceStore.unscramble( "") + e.getMessage());
		}
    }
    
    public ConfigTabDismissListener(ConfigTab owner) 
    {
		super();
		this.owner = owner;
	}
    
}
