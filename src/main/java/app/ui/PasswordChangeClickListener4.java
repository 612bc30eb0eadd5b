package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeClickListener4 implements View.OnClickListener
{
	public final UIPasswordChangeActivity owner;

	@Override
	public void onClick(View v)
	{
		UIPasswordChangeActivity.applyMode(this.owner, 8);
	}

	public PasswordChangeClickListener4(UIPasswordChangeActivity owner)
	{
		this.owner = owner;
	}
}
