/*
 * Keeps the agreement checkboxes from both being checked: when the agree box is checked after a
 * click, the disagree box is unchecked, and when it is unchecked nothing changes.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIAgreeActivity;

public class UncheckOnClickListener implements View.OnClickListener {
    public final UIAgreeActivity activity;

    public void onClick(View v) {
        if (UIAgreeActivity.getAgreeCheckBox(this.activity).isChecked()) {
            UIAgreeActivity.getDisagreeCheckBox(this.activity).setChecked(false);
        }
    }

    public UncheckOnClickListener(UIAgreeActivity activity) {
        this.activity = activity;
    }
}
