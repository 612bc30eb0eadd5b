package app.ui;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UI02ContactActivity;

/**
 * Click listener for contact items in the contact list.
 * 
 * Checks the permission, then passes the clicked contact to the activity.
 */
public class ContactClickListener implements View.OnClickListener {

    /** Reference to the parent adapter. */
    public final ContactListAdapter2 adapter;
    /** Position of the clicked item. */
    public final int position;

    public ContactClickListener(ContactListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (ContextCompat.checkSelfPermission(this.adapter.context, WheelRecycler.xorDecode("")) != PackageManager.PERMISSION_GRANTED) {
            // If there is no permission, show a warning
            Toast.makeText(this.adapter.context, R.string.sample_noti_no_certification, Toast.LENGTH_LONG).show();
        } else {
            ((UI02ContactActivity) adapter.context).selectContact(this.adapter.contacts.get(this.position));
        }
    }
}
