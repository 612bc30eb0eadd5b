package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;

public class ResetPasswordListener implements View.OnClickListener {

    public final PasswordChangeView owner;

    @Override
    public void onClick(View view) {
        Password.setPasswordType(PasswordChangeView.getContext(owner), 3);
        ConfigManager.applyStoredKeepingDays(PasswordChangeView.getContext(owner));
    }

    public ResetPasswordListener(PasswordChangeView owner) {
        this.owner = owner;
    }
}
