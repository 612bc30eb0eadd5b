/*
 * Click handler on the terms screen: when the primary check box is checked it unchecks the
 * secondary one; otherwise the click does nothing.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIAgreeActivity;

public class TermsDisagreeClickListener implements View.OnClickListener {
    public final UIAgreeActivity activity;

    public TermsDisagreeClickListener(UIAgreeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (UIAgreeActivity.getPrimaryCheckBox(this.activity).isChecked()) {
            UIAgreeActivity.getSecondaryCheckBox(this.activity).setChecked(false);
        }
    }
}
