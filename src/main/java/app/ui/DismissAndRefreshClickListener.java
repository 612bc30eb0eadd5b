/*
 * Click listener that closes a ContactDialog and then copies the contact data of the activity's
 * own contact dialog into the activity.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UI02ContactActivity;

public class DismissAndRefreshClickListener implements View.OnClickListener {
    public final UI02ContactActivity owner;
    public final ContactDialog dialog;

    public DismissAndRefreshClickListener(UI02ContactActivity owner, ContactDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A failed dismiss is only logged, so the data copy below still runs.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            owner.logger.log(WindowUtils.xorUnscramble("") + e.getMessage());
        }
        UI02ContactActivity.setContactData(owner, UI02ContactActivity.getContactDialog(owner).getContactData());
    }
}
