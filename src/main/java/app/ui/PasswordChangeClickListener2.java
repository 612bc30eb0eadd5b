package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeClickListener2 implements View.OnClickListener {
    public final UIPasswordChangeActivity activity;

    public PasswordChangeClickListener2(UIPasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UIPasswordChangeActivity.inputDigit(activity, 9);
    }
}
