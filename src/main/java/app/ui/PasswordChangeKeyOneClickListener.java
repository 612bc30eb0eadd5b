package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeKeyOneClickListener implements View.OnClickListener {
    public final UIPasswordChangeActivity activity;

    public PasswordChangeKeyOneClickListener(UIPasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UIPasswordChangeActivity.inputDigit(activity, 1);
    }
}
