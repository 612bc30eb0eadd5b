package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity;

public class PasswordClickListener6 implements View.OnClickListener {
    public final UIPasswordActivity activity;

    public PasswordClickListener6(UIPasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public void onClick(View view) {
        UIPasswordActivity.focusPasswordField(activity);
    }
}
