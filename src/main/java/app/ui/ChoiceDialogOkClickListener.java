/*
 * Confirms a choice in a GroupPickerDialog2: the wheel's current index selects one entry of the
 * dialog's group array, that string is saved through Log.saveSelection, and the dialog is then
 * dismissed.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.Log;

public class ChoiceDialogOkClickListener implements View.OnClickListener {
	public final GroupPickerDialog2 dialog;

	public ChoiceDialogOkClickListener(GroupPickerDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// This lookup is outside the try, so an index beyond the groups array throws out of
		// onClick instead of being logged.
		String selectedValue = GroupPickerDialog2.getGroups(this.dialog)[GroupPickerDialog2.getGroupWheel(this.dialog).getCurrentItem()];
		Log.saveSelection(GroupPickerDialog2.getContext(this.dialog),
				selectedValue);
		// A failed cast or dismiss is caught here and only logged with its message, leaving the
		// dialog open.
		try {
			((GroupPickerDialog2) GroupPickerDialog2.getDialog(this.dialog))
					.dismiss();

		} catch (Exception e) {
			GroupPickerDialog2.getLogger(this.dialog).log(
					new StringBuilder().insert(
							0,
							OperationResult
								.unscrambleString("")).append(
									e.getMessage()).toString());
		}
	}
}
