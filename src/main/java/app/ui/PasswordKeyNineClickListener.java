/*
 * Passes the number 9 to the password activity's setMode when the view is tapped; the listener
 * holds no state besides the activity reference.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity_before;

public class PasswordKeyNineClickListener implements View.OnClickListener
{
	public final UIPasswordActivity_before activity;
	
	
	public PasswordKeyNineClickListener(UIPasswordActivity_before activity)
	{
		this.activity = activity;
	}


	@Override
	public void onClick(View v)
	{
		// key 9
    	UIPasswordActivity_before.setMode(this.activity, 9);
	}

}
