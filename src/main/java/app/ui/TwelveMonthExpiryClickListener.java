/*
 * Click listener that stores password type 12 for the view's context and then calls ConfigManager
 * to apply the stored keeping days for that context.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;

public class TwelveMonthExpiryClickListener implements View.OnClickListener {
    /**
     * 被持有的实例引用
     */
    public final PasswordChangeView owner;

    public TwelveMonthExpiryClickListener(PasswordChangeView passwordChangeView) {
        this.owner = passwordChangeView;
    }

    @Override
    public void onClick(View view) {
        Password.setPasswordType(PasswordChangeView.getContext(owner), 12);
        ConfigManager.applyStoredKeepingDays(PasswordChangeView.getContext(owner));
    }
}
