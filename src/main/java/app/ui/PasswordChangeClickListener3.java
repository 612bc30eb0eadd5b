package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeClickListener3 implements View.OnClickListener {
    public final UIPasswordChangeActivity activity;

    public PasswordChangeClickListener3(UIPasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UIPasswordChangeActivity.inputDigit(activity, 1);
    }
}
