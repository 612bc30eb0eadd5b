/*
 * Click listener that sets UIPasswordChangeActivity to mode 3 through its static setter, the same
 * pattern PasswordActivityClickListener uses with mode 2.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeKeyThreeClickListener implements View.OnClickListener {
    public final UIPasswordChangeActivity owner;

    public PasswordChangeKeyThreeClickListener(UIPasswordChangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        UIPasswordChangeActivity.setMode(owner, 3);
    }
}
