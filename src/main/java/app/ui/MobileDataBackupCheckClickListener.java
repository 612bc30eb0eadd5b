/*
 * Click handler for a check box in the config tab. If the box is checked, it shows the data
 * network alert; otherwise it saves false through ConfigManager.saveRecordFlag using the tab's
 * context.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class MobileDataBackupCheckClickListener implements View.OnClickListener
{
    public final ConfigTab owner;
    
    public void onClick(View v)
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
    
    public MobileDataBackupCheckClickListener(ConfigTab owner) 
    {
    	super();
    	this.owner = owner;
    }
    
}
