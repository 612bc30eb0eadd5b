/*
 * Handles the searching checkbox on PasswordFunctionPage the same way as the launching one. With
 * no password set, it warns by toast and unchecks the box; otherwise it stores the box state as
 * password flag 2. Keeping days are then reapplied.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;

public class PasswordSaveClickListener implements View.OnClickListener {
    public final PasswordFunctionPage owner;

    public PasswordSaveClickListener(PasswordFunctionPage passwordFunctionPage) {
        this.owner = passwordFunctionPage;
    }

    @Override
    public void onClick(View view) {
        owner.logger.info(PreferenceStore.unscramble(""));
        if (!PasswordFunctionPage.hasPassword(owner)) {
            Toast.makeText(PasswordFunctionPage.getContext(owner), PasswordFunctionPage.getContext(owner).getResources().getString(R.string.valid_password), Toast.LENGTH_LONG).show();
            PasswordFunctionPage.getSearchingCheck(owner).setChecked(false);
        } else {
            // This checkbox writes flag 2, while the launching checkbox writes flag 4 through the
            // same call.
            Password.setPasswordFlagFor(PasswordFunctionPage.getContext(owner), 2, PasswordFunctionPage.getSearchingCheck(owner).isChecked());
        }

        ConfigManager.applyStoredKeepingDays(PasswordFunctionPage.getContext(owner));

    }

}
