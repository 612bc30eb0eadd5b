/*
 * Click handler that forwards every click to UIPasswordChangeActivity.performAction with the fixed
 * code 10, leaving what that code does to that method.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeClickListener implements View.OnClickListener
{
	public final UIPasswordChangeActivity activity;

	public PasswordChangeClickListener(UIPasswordChangeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		UIPasswordChangeActivity.performAction(activity, 10);
	}
}
