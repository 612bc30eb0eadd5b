/*
 * Click handler that opens schedule recording on the ConfigTabPage's host; the host must be a
 * UIMainActivity or the cast throws ClassCastException.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class RecordScheduleClickListener implements View.OnClickListener
{
	public final ConfigTabPage owner;
	
	public RecordScheduleClickListener(ConfigTabPage owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) 
	{
		((UIMainActivity)ConfigTabPage.getHost(owner)).openScheduleRecord();
	}
};
