/*
 * On click, logs the activity's describeState output, then calls UIDetailActivity.upload when
 * getRecordType returns exactly 1. Any other value shows the short delete_already toast, the same
 * gate DeleteClickListener uses.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIDetailActivity;

public class RemoveClickListener implements View.OnClickListener
{
	public final UIDetailActivity activity;

	public RemoveClickListener(UIDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.logger.debug(DeviceInfo.decryptString("") + activity.describeState());

		if (UIDetailActivity.getRecordType(activity) == 1)
		{
			UIDetailActivity.upload(activity);
		}
		else
		{
			Toast.makeText(UIDetailActivity.getContext(activity), activity.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
		}
	}
}
