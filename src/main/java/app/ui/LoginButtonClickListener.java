/*
 * Passes login button clicks to UILoginActivity.handleLoginClick for the activity given at
 * construction.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UILoginActivity;

public class LoginButtonClickListener implements View.OnClickListener {
    public final UILoginActivity activity;

    public LoginButtonClickListener(UILoginActivity v) {
        this.activity = v;
    }

    @Override
    public void onClick(View v) {
        UILoginActivity.handleLoginClick(this.activity);
    }
}
