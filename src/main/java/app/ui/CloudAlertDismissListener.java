package app.ui;

import android.content.DialogInterface;

public class CloudAlertDismissListener implements DialogInterface.OnClickListener
{
	public final ConfigTab owner;
	
	public CloudAlertDismissListener(ConfigTab owner_)
	{
		this.owner = owner_;
	}
	
	@Override
	public void onClick(DialogInterface dialog_, int tx_)
	{
		try
		{
			dialog_.dismiss();
		}
		catch (Exception e_)
		{
			ConfigTab.getLogger(owner).log( ConfigException.xorDecode("") + e_.getMessage());
		}
	}
};
