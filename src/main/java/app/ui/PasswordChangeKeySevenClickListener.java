/*
 * Passes clicks on the seventh key to UIPasswordChangeActivity.handleButton with code 7, which is
 * how the activity tells this key apart.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeKeySevenClickListener implements View.OnClickListener {
    public final UIPasswordChangeActivity activity;

    public PasswordChangeKeySevenClickListener(UIPasswordChangeActivity v) {
        this.activity = v;
    }

    @Override
    public void onClick(View v) {
        UIPasswordChangeActivity.handleButton(this.activity, 7);
    }
}
