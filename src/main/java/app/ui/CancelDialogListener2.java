package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIDetailActivity;

public class CancelDialogListener2 implements DialogInterface.OnClickListener
{
	public final UIDetailActivity activity;

	public CancelDialogListener2(UIDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
