/*
 * Handles a tap on a contact dialog row. It swaps the picker's contact for the adapter item at
 * that row, then closes the dialog, and logs the exception message if dismissal throws.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.models.KBCapitalContactData;

public class ContactPickListener implements DialogInterface.OnClickListener {
	public final ContactPickerClickListener panel;
	public final ContactListAdapter2 contactList;

	public ContactPickListener(ContactPickerClickListener panel,
			ContactListAdapter2 contactList) {
		this.panel = panel;
		this.contactList = contactList;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Clearing first means nothing from the previous choice survives. which is the tapped row
		// index and is used directly as the adapter position.
		this.panel.picker.clearContactData();

		KBCapitalContactData contact = (KBCapitalContactData) this.contactList.getItem(which);
		this.panel.picker.setContactData(contact);

		try {
			dialog.dismiss();
		} catch (Exception e) {
			String message = PropertyNameDecoder.decodeString("") + e.getMessage();
			this.panel.activity.logger.log(message);
		}
	}
}
