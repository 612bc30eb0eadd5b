/*
 * Cancel handler for UIPasswordActivity that only returns focus to the password field through
 * focusPasswordField.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity;

public class PasswordCancelClickListener implements View.OnClickListener
{
	public final UIPasswordActivity owner;
	
	public PasswordCancelClickListener(UIPasswordActivity ctx)
	{
		this.owner = ctx;
	}
	
	@Override
	public void onClick(View v) 
	{       
		UIPasswordActivity.focusPasswordField(owner);
	}
}
