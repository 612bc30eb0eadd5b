/*
 * Click handler for the 8 key on the password change screen, passing 8 to
 * UIPasswordChangeActivity.applyMode for its owner.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeKeyEightClickListener implements View.OnClickListener
{
	public final UIPasswordChangeActivity owner;

	@Override
	public void onClick(View v)
	{
		UIPasswordChangeActivity.applyMode(this.owner, 8);
	}

	public PasswordChangeKeyEightClickListener(UIPasswordChangeActivity owner)
	{
		this.owner = owner;
	}
}
