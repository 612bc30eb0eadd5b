/*
 * View click handler that dismisses the given contact dialog; any exception from dismissal is
 * caught, and its message is written to the contact activity's logger after a decoded prefix.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UI02ContactActivity;

public class ContactDialogListener implements View.OnClickListener {

    public ContactDialogListener(UI02ContactActivity activity, ContactDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            activity.logger.log(ViewFactory.xorString("") + e.getMessage());
        }
    }

    public final UI02ContactActivity activity;
    public final ContactDialog dialog;
}
