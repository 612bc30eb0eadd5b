package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeClickListener6 implements View.OnClickListener {
    public final UIPasswordChangeActivity owner;

    public PasswordChangeClickListener6(UIPasswordChangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        UIPasswordChangeActivity.setMode(owner, 3);
    }
}
