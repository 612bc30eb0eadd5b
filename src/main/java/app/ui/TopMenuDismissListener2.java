package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UI02TopMenuActivity;

public class TopMenuDismissListener2 implements DialogInterface.OnClickListener
{
	public final UI02TopMenuActivity owner;
	
	public TopMenuDismissListener2(UI02TopMenuActivity owner_)
	{
		this.owner = owner_;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		try
		{
			dialog.dismiss();
		}
		catch (Exception e)
		{
			UI02TopMenuActivity.getLogger(owner).log(ViewFactory.xorString("") 
					+ e.getMessage());
		}
	}
};
