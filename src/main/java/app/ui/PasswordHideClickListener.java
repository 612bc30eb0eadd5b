/*
 * Click listener that, on each click, passes View.GONE to
 * UIPasswordActivity_before.setViewVisibility for the activity it holds.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity_before;

public class PasswordHideClickListener implements View.OnClickListener {
    public final UIPasswordActivity_before activity;

    public PasswordHideClickListener(UIPasswordActivity_before activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        UIPasswordActivity_before.setViewVisibility(this.activity, View.GONE);
    }
}
