/*
 * Dialog button listener that cancels the dialog and then finishes the login activity it was built
 * with, so one press closes both.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UILoginActivity;

public class LoginCancelListener implements DialogInterface.OnClickListener {
    public final UILoginActivity activity;

    public LoginCancelListener(final UILoginActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        dialog.cancel();
        this.activity.finish();
    }
}
