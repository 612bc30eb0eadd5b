/*
 * Click handler that opens its ConfigTab's daily statistics dialog by calling
 * triggerDailyStatDialog.
 */
package app.ui;

import android.view.View;

public class DialogButtonClickListener implements View.OnClickListener
{
	public final ConfigTab owner;
	
	public DialogButtonClickListener(ConfigTab owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v)
	{
		ConfigTab.triggerDailyStatDialog(owner);
	}
};
