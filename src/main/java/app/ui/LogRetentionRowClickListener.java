/*
 * Click handler for a ConfigTabPage row that opens the automatic log deletion dialog through
 * invokeShowAutoLogDeleteDialog.
 */
package app.ui;

import android.view.View;

public class LogRetentionRowClickListener implements View.OnClickListener
{		
	public final ConfigTabPage owner;
	
	public LogRetentionRowClickListener(ConfigTabPage owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) 
	{
		ConfigTabPage.invokeShowAutoLogDeleteDialog(owner);
	}		
};
