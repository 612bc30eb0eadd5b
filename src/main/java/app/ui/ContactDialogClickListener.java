/*
 * Click handler that closes the contact dialog and then saves the key and value through the
 * activity's static saveContact.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UI02ContactActivity;
import com.zenvadex.smartlogplus.model.ResFilePublicKey;

/**
 * 다이얼로그를 닫은 뒤 연락처 값을 저장합니다.
 */
public class ContactDialogClickListener implements View.OnClickListener {
    public final ContactDialog dialog;
    public final UI02ContactActivity activity;
    public final String contactKey;
    public final String contactValue;

    public ContactDialogClickListener(UI02ContactActivity activity, ContactDialog dialog, String contactKey, String contactValue) {
        this.activity = activity;
        this.dialog = dialog;
        this.contactKey = contactKey;
        this.contactValue = contactValue;
    }

    @Override
    public void onClick(View view) {
        try {
            // A failure while dismissing is only logged. The save on the next step still runs even
            // if the dialog could not be closed.
            this.dialog.dismiss();
        } catch (Exception e) {
            this.activity.logger.log(ResFilePublicKey.decode("") + e.getMessage());
        }
        UI02ContactActivity.saveContact(this.activity, this.contactKey, this.contactValue);
    }
}
