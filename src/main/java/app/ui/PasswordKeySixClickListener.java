/*
 * Click handler for a keypad key; each click forwards the digit 6 to the password activity through
 * UIPasswordActivity_before.pressDigit.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity_before;

public class PasswordKeySixClickListener implements View.OnClickListener
{
    public final com.zenvadex.smartlogplus.UIPasswordActivity_before activity;
    
	public void onClick(View v) {
		
		UIPasswordActivity_before.pressDigit(this.activity, 6);
	}

    public PasswordKeySixClickListener(com.zenvadex.smartlogplus.UIPasswordActivity_before uiPasswordActivity) {
		super();
		this.activity = uiPasswordActivity;
	}
    
}
