package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity;

public class SecondDigitBoxClickListener implements View.OnClickListener {
    public final UIPasswordActivity activity;

    public SecondDigitBoxClickListener(UIPasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public void onClick(View view) {
        UIPasswordActivity.focusPasswordField(activity);
    }
}
