package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MainMenuClickListener3 implements View.OnClickListener
{
	public final ConfigTabPage owner;
	
	public MainMenuClickListener3(ConfigTabPage owner_)
	{
		this.owner = owner_;
	}
	
	@Override
	public void onClick(View v) 
	{
		((UIMainActivity)ConfigTabPage.getHost(owner)).openScheduleRecord();
	}
};
