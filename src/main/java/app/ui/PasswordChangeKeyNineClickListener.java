/*
 * On each click, passes digit 9 to UIPasswordChangeActivity.inputDigit for the held activity; the
 * clicked view is ignored.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeKeyNineClickListener implements View.OnClickListener {
    public final UIPasswordChangeActivity activity;

    public PasswordChangeKeyNineClickListener(UIPasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UIPasswordChangeActivity.inputDigit(activity, 9);
    }
}
