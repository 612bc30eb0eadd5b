/*
 * Sends key 7 to the password activity when its button is clicked.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity_before;

/**
 * Key 7 of the PIN pad.
 */
public class PasswordKeySevenClickListener implements View.OnClickListener {

    /** Reference to the parent activity. */
    public final UIPasswordActivity_before activity;

    public PasswordKeySevenClickListener(final UIPasswordActivity_before activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Passes the fixed value 7 through the activity's static showPasswordPage, with the held
        // activity as target.
        UIPasswordActivity_before.showPasswordPage(
            this.activity,
            7);
    }

}
