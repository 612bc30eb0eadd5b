package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.model.ResFilePublicKey;

public class MemoItemClickListener implements View.OnClickListener
{
	public final int        position;
	public final RecordListTab owner;
	
	public MemoItemClickListener(RecordListTab ctx_, int position_)
	{
		super();
		this.owner = ctx_;
		this.position = position_;
	}
	
	@Override
	public void onClick(View v)
	{
		RecordListTab.getLogger().log(ResFilePublicKey.decode(""));
		
		if (RecordListTab.getSpinner(owner) != null )
		{
			RecordListTab.getLogger().log(  
				ListStringDecoder.decode("") 
				+ this.position );
			
			RecordListTab.getSpinner(owner).setSelection(this.position, true);
			
			RecordListTab.getCursor(owner).moveToPosition(this.position);
			((UIMainActivity)RecordListTab.getContext(owner)).setCurrentRecordId(RecordListTab.getCursor(owner).getLong( RecordListTab.getCursor(owner).getColumnIndex(ResFilePublicKey.decode("") )) );
			
			RecordListTab.getLogger().log(  
				ListStringDecoder.decode("") 
				+ this.position 
				       + ResFilePublicKey.decode("") 
				       + ((UIMainActivity)RecordListTab.getContext(owner)).getCurrentRecordId());
			
			RecordListTab.invokeHiddenMethod(RecordListTab.getSpinner(owner));

			this.owner.stopPlayback();
		}
	}
	
};
