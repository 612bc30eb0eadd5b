/*
 * On click, logs the activity's describeState output, then calls invokeOnPlayClick when
 * getRecordTime returns exactly 1; any other value shows the short delete_already toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIRecordDetailActivity;
import com.zenvadex.smartlogplus.model.ResFileUpload;

public class RecordDeleteClickListener implements View.OnClickListener
{
	public final UIRecordDetailActivity activity;

	public RecordDeleteClickListener(UIRecordDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.logger.debug(ResFileUpload.decode("") + activity.describeState());

		// Only the value 1 proceeds; every click is logged before this check, whichever branch
		// runs.
		if (UIRecordDetailActivity.getRecordTime(activity) == 1)
		{
			UIRecordDetailActivity.invokeOnPlayClick(activity);
		}
		else
		{
			Toast.makeText(UIRecordDetailActivity.getContext(activity), activity.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
		}
	}
}
