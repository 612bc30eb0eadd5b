/*
 * On a click, opens a dialog that lists the given contacts through ContactListAdapter2, but only
 * while the activity's recorderService is set. The chosen row goes to ContactPickListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;

import java.util.List;

public class ContactPickerClickListener implements View.OnClickListener {
    public final UIMainActivity activity;
    public final List contacts;
    public final ContactDialog picker;

    public ContactPickerClickListener(UIMainActivity activity, List contacts, ContactDialog picker) {
        this.activity = activity;
        this.contacts = contacts;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // With no recorderService, the click does nothing and no dialog appears.
        if (activity.recorderService != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(UIMainActivity.getContext(activity));
            ContactListAdapter2 adapter = new ContactListAdapter2(UIMainActivity.getContext(activity), R.layout.ui02_contact_search_list_row, contacts);
            builder.setTitle(R.string.contact_dialog_title_02);
            // The pick listener gets this listener and the same adapter instance that fills the
            // dialog.
            builder.setAdapter(adapter, new ContactPickListener(this, adapter));
            builder.create().show();
        }
    }
}
