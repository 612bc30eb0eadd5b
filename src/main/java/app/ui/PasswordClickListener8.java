package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity;

public class PasswordClickListener8 implements View.OnClickListener {
    public final UIPasswordActivity activity;

    public PasswordClickListener8(UIPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UIPasswordActivity.focusPasswordField(activity);
    }
}
