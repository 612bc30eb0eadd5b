/*
 * Handles the launching checkbox on PasswordFunctionPage. With no password set, it shows a
 * valid_password toast and forces the box unchecked. Otherwise it stores the box state as password
 * flag 4. In both cases ConfigManager then reapplies the stored keeping days.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.model.ResUserContactDataWrapper;

public class PasswordCheckClickListener implements View.OnClickListener {
    public final PasswordFunctionPage owner;

    @Override
    public void onClick(View view) {
        owner.logger.info(ResUserContactDataWrapper.decodeString(""));
        // The click has already toggled the checkbox. Resetting it here keeps the box from showing
        // a state that was never stored.
        if (!PasswordFunctionPage.hasPassword(owner)) {
            Toast.makeText(PasswordFunctionPage.getContext(owner), PasswordFunctionPage.getContext(owner).getResources().getString(R.string.valid_password), Toast.LENGTH_LONG).show();
            PasswordFunctionPage.getLaunchingCheck(owner).setChecked(false);
        } else {
            Password.setPasswordFlagFor(PasswordFunctionPage.getContext(owner), 4, PasswordFunctionPage.getLaunchingCheck(owner).isChecked());
        }

        ConfigManager.applyStoredKeepingDays(PasswordFunctionPage.getContext(owner));

    }

    public PasswordCheckClickListener(PasswordFunctionPage passwordFunctionPage) {
        this.owner = passwordFunctionPage;
    }
}
