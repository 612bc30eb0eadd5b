/*
 * Click handler for the first digit box that moves focus to the owner's password field through
 * UIPasswordActivity.focusPasswordField.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity;

public class FirstDigitBoxClickListener implements View.OnClickListener
{

    public final UIPasswordActivity owner;

    public void onClick(View v)
    {
        UIPasswordActivity.focusPasswordField(this.owner);
    }

    public FirstDigitBoxClickListener(UIPasswordActivity owner)
    {
        this.owner = owner;
    }
}
