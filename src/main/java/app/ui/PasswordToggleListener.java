package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;

/**
 * PasswordFunctionPage (page 53): ask the PIN before playing a record.
 */
public class PasswordToggleListener implements View.OnClickListener {
    public final PasswordFunctionPage owner;

    public PasswordToggleListener(PasswordFunctionPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!PasswordFunctionPage.hasPassword(owner)) {
            Toast.makeText(PasswordFunctionPage.getContext(owner), PasswordFunctionPage.getContext(owner).getResources().getString(R.string.valid_password), Toast.LENGTH_LONG).show();
            PasswordFunctionPage.getPlayingCheck(owner).setChecked(false);
        } else {
            Password.setPasswordFlagFor(PasswordFunctionPage.getContext(owner), 1, PasswordFunctionPage.getPlayingCheck(owner).isChecked());
        }
        ConfigManager.applyStoredKeepingDays(PasswordFunctionPage.getContext(owner));
    }
}
