package app.ui;

import android.view.View;

public class ActionClickListener7 implements View.OnClickListener
{		
	public final ConfigTabPage owner;
	
	public ActionClickListener7(ConfigTabPage owner_)
	{
		this.owner = owner_;
	}
	
	@Override
	public void onClick(View v) 
	{
		ConfigTabPage.invokeShowAutoLogDeleteDialog(owner);
	}		
};
