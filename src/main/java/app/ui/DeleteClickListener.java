/*
 * On click, logs the activity's describeState output, then calls UIDetailActivity.openMemo when
 * getRecordType returns exactly 1; any other value shows the short delete_already toast instead.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIDetailActivity;

public class DeleteClickListener implements View.OnClickListener
{
	public final UIDetailActivity activity;

	public DeleteClickListener(UIDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.logger.debug(AssetNameDecoder.xorUnscramble("") + activity.describeState());

		if (UIDetailActivity.getRecordType(activity) == 1)
		{
			UIDetailActivity.openMemo(activity);
		}
		else
		{
			Toast.makeText(UIDetailActivity.getContext(activity), activity.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
		}
	}
}
