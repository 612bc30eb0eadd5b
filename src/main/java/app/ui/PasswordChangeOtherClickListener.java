/*
 * On each click, passes digit 2 to UIPasswordChangeActivity.inputDigit for the held activity,
 * ignoring which view was clicked.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeOtherClickListener implements View.OnClickListener {
    public final UIPasswordChangeActivity activity;

    public PasswordChangeOtherClickListener(UIPasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UIPasswordChangeActivity.inputDigit(activity, 2);
    }
}
