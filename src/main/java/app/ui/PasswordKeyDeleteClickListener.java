/*
 * Password keypad button handler that forwards the fixed code 10 to the activity's enterDigit and
 * does nothing else on click.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity_before;

public class PasswordKeyDeleteClickListener implements View.OnClickListener {
    public final UIPasswordActivity_before activity;

    public PasswordKeyDeleteClickListener(UIPasswordActivity_before activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        UIPasswordActivity_before.enterDigit(activity, 10);

    }
}
