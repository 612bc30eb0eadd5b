package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity_before;

public class PasswordButtonListener2 implements View.OnClickListener
{
	public final UIPasswordActivity_before activity;
	
	
	public PasswordButtonListener2(UIPasswordActivity_before activity)
	{
		this.activity = activity;
	}


	@Override
	public void onClick(View v)
	{
		// Select mode
    	UIPasswordActivity_before.setMode(this.activity, 9);
	}

}
