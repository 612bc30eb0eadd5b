/*
 * Confirm handler on the main activity that begins password setup. It shows the password_msg
 * toast, stores index 1 through Password, clears five cached fragments, starts UIPasswordActivity
 * and cancels the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.UIPasswordActivity;
import com.zenvadex.smartlogplus.config.Password;

public class PasswordSetDialogClickListener implements DialogInterface.OnClickListener {
    public final UIMainActivity activity;

    public PasswordSetDialogClickListener(UIMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(UIMainActivity.getContext(activity), activity.getResources().getString(R.string.password_msg), Toast.LENGTH_LONG).show();
        Password.setStoredIndex(UIMainActivity.getContext(activity), 1);
        // The main, list, search, report and config fragment references are all set to null before
        // the password screen is started.
        UIMainActivity.setMainFragment(activity, null);
        UIMainActivity.setListFragment(activity, null);
        UIMainActivity.setSearchFragment(activity, null);
        UIMainActivity.setReportFragment(activity, null);
        UIMainActivity.setConfigFragment(activity, null);
        Intent i = new Intent(UIMainActivity.getContext(activity), UIPasswordActivity.class);
        activity.startActivity(i);
        dialog.cancel();
    }
}
