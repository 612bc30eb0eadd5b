package app.ui;

import android.widget.CompoundButton;

/**
 * Check box of a contact row: keeps the contact's number among the adapter's selected numbers.
 */
public class ContactCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ContactListAdapter2 adapter;
    public final String number;

    public ContactCheckListener(ContactListAdapter2 adapter, String number) {
        this.adapter = adapter;
        this.number = number;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            if (!this.adapter.selectedNumbers.contains(this.number)) {
                this.adapter.selectedNumbers.add(this.number);
            }
        } else {
            this.adapter.selectedNumbers.remove(this.number);
        }
    }
}
