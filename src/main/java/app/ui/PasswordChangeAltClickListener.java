/*
 * Passes clicks on the alternate button to UIPasswordChangeActivity.handleButton with code 6,
 * which is how the activity tells this button apart.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeAltClickListener implements View.OnClickListener {
    public final UIPasswordChangeActivity activity;

    public PasswordChangeAltClickListener(UIPasswordChangeActivity v) {
        this.activity = v;
    }

    @Override
    public void onClick(View v) {
        UIPasswordChangeActivity.handleButton(this.activity, 6);
    }
}
