/*
 * Click handler that stores password type 6 for the owner's context and then calls
 * ConfigManager.applyStoredKeepingDays, so the stored keeping-days setting is applied after the
 * type changes.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;

public class SixMonthExpiryClickListener implements View.OnClickListener
{
    public final PasswordChangeView owner;

    @Override
    public void onClick(View v)
    {
        Password.setPasswordType(PasswordChangeView.getContext(this.owner), 6);
        ConfigManager.applyStoredKeepingDays(PasswordChangeView.getContext(this.owner));
    }

    public SixMonthExpiryClickListener(PasswordChangeView owner)
    {
        this.owner = owner;
    }
}
