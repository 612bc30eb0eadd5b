/*
 * Click handler that opens the memo screen of UIRecordDetailActivity.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class RecordDetailMemoClickListener implements View.OnClickListener
{
	public final UIRecordDetailActivity owner;
	
	public RecordDetailMemoClickListener(UIRecordDetailActivity owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) 
	{
		// The activity state is logged before invokeOpenMemo, so the log shows the state at the
		// moment of the click.
		owner.logger.log( RecordStringDecoder.decode("") + owner.describeState());
		UIRecordDetailActivity.invokeOpenMemo(owner);
	}
};
