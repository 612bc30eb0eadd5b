/*
 * Click listener that switches UIPasswordActivity_before into mode 2 through its static setter;
 * what mode 2 means is decided by that activity.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity_before;

public class PasswordActivityClickListener implements View.OnClickListener {
    public final UIPasswordActivity_before owner;

    public PasswordActivityClickListener(UIPasswordActivity_before owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        UIPasswordActivity_before.setMode(owner, 2);
    }
}
