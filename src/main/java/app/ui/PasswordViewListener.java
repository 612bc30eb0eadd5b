/*
 * Click handler that moves focus to the owner's password field through
 * UIPasswordActivity.focusPasswordField on any click.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity;

public class PasswordViewListener implements View.OnClickListener {

    public final UIPasswordActivity owner;

    public void onClick(View v) {
        UIPasswordActivity.focusPasswordField(this.owner);
    }

    public PasswordViewListener(UIPasswordActivity owner) {
        this.owner = owner;
    }
}
