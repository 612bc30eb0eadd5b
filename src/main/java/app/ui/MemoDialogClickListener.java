package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIDetailMemoActivity;

public class MemoDialogClickListener implements DialogInterface.OnClickListener
{
	public final UIDetailMemoActivity owner;
	
	public MemoDialogClickListener(UIDetailMemoActivity owner_)
	{
		this.owner = owner_;
	}
	
	@Override
	public void onClick(DialogInterface dialog_, int id_)
	{
		UIDetailMemoActivity.onMemoDialogConfirm(owner);
        dialog_.cancel();
        owner.finish();
	}
	
};
