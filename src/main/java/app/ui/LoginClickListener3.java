package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UILoginActivity;

public class LoginClickListener3 implements View.OnClickListener {
    public final UILoginActivity activity;

    public LoginClickListener3(UILoginActivity v) {
        this.activity = v;
    }

    @Override
    public void onClick(View v) {
        UILoginActivity.handleLoginClick(this.activity);
    }
}
