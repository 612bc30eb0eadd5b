/*
 * Closes a contact dialog, then hands the stored name, phone and email to the contact activity's
 * static applyContactAction. All five values are fixed at construction, so every click repeats the
 * same action.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UI02ContactActivity;

public class ContactActionListener implements View.OnClickListener {
    public final UI02ContactActivity activity;
    public final String contactEmail;
    public final String contactName;
    public final String contactPhone;
    public final ContactDialog dialog;

    public ContactActionListener(UI02ContactActivity activity, ContactDialog contactDialog, String contactName, String contactPhone, String contactEmail) {
        this.activity = activity;
        this.dialog = contactDialog;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.contactEmail = contactEmail;
    }

    @Override
    public void onClick(View view) {
        // A failure while dismissing is only logged with its message, so applyContactAction still
        // runs afterwards.
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            this.activity.logger.log(new StringBuilder().insert(0, KeyHelperC.decodeString("")).append(e.getMessage()).toString());
        }
        UI02ContactActivity.applyContactAction(this.activity, this.contactName, this.contactPhone, this.contactEmail);
    }
}
