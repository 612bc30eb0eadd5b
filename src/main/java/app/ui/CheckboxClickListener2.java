package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class CheckboxClickListener2 implements View.OnClickListener
{
    public final ConfigTab owner;
    
    public void onClick(View arg0)
    {
    	if(ConfigTab.getSection4Row6Check(this.owner).isChecked())
    	{
    		this.owner.showDataNetworkAlert();
    	}
    	else
    	{
    		ConfigManager.saveRecordFlag(ConfigTab.getContext(this.owner), false);
    	}
    }
    
    public CheckboxClickListener2(ConfigTab owner) 
    {
    	super();
    	this.owner = owner;
    }
    
}
