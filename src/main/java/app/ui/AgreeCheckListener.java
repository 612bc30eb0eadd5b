/*
 * Click handler for the agree checkbox: whenever a click leaves the agree box checked, it unchecks
 * the disagree box so the two are not checked together.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIAgreeActivity;

public class AgreeCheckListener implements View.OnClickListener {

    public AgreeCheckListener(UIAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (UIAgreeActivity.getAgreeCheckBox(activity).isChecked()) {
            UIAgreeActivity.getDisagreeCheckBox(activity).setChecked(false);
        }
    }

    public final UIAgreeActivity activity;
}
