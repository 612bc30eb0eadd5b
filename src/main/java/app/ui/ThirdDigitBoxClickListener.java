/*
 * Click handler for a digit box on the password screen. Tapping it calls focusPasswordField on the
 * activity.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity;

public class ThirdDigitBoxClickListener implements View.OnClickListener {
    public final UIPasswordActivity activity;

    public ThirdDigitBoxClickListener(UIPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UIPasswordActivity.focusPasswordField(activity);
    }
}
