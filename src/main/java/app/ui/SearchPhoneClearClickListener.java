/*
 * Clears the phone number field of its ClickHost on click. It does nothing when the host returns
 * no phone field.
 */
package app.ui;

import android.view.View;

public class SearchPhoneClearClickListener implements View.OnClickListener {
    public final ClickHost owner;

    @Override
    public void onClick(View view) {
        if (ClickHost.getPhoneEdit(owner) != null)

            ClickHost.getPhoneEdit(owner).setText("");
    }

    public SearchPhoneClearClickListener(ClickHost clickHost) {
        this.owner = clickHost;
    }
}
