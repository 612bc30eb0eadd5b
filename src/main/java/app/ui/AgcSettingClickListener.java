/*
 * Picks what a click on the AGC setting opens for RecordDetailPage, testing the platform level
 * first and then the stored AGC mode.
 */
package app.ui;

import android.os.Build;
import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class AgcSettingClickListener implements View.OnClickListener
{
	public final RecordDetailPage owner;
	
	public AgcSettingClickListener(RecordDetailPage owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v)
	{			
		// Below Jelly Bean only the version notice runs; AGC mode 0 shows the library notice, and
		// any other mode opens the AGC dialog.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			RecordDetailPage.runAgcVersionNotice(owner);
		}
		else if (ConfigManager.getAgcMode(RecordDetailPage.getContext(owner)) == 0)
		{
			RecordDetailPage.runLibNotice(owner, 0);
		}
		else
		{
			RecordDetailPage.runAgcDialog(owner);
		}
	}
};
