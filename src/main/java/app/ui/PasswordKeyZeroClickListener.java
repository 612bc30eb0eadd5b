/*
 * Forwards any click on its view to UIPasswordActivity_before.handleInput with the value 0, for
 * the activity given at construction.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity_before;

public class PasswordKeyZeroClickListener
	implements View.OnClickListener
{
	public final UIPasswordActivity_before activity;

	@Override
	public void onClick(View v)
	{
		UIPasswordActivity_before.handleInput(this.activity, 0);
	}

	public PasswordKeyZeroClickListener(UIPasswordActivity_before activity) {
		this.activity = activity;
	}
}
