package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class RecordDetailClickListener3 implements View.OnClickListener
{
	public final UIRecordDetailActivity owner;
	
	public RecordDetailClickListener3(UIRecordDetailActivity owner_)
	{
		this.owner = owner_;
	}
	
	@Override
	public void onClick(View v) 
	{
		owner.logger.log( RecordStringDecoder.decode("") + owner.describeState());
		UIRecordDetailActivity.invokeOpenMemo(owner);
	}
};
