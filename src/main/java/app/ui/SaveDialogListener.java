/*
 * Handles the RecordScreen save dialog. With a non-empty name, it passes the trimmed optional
 * value to handleSaveResult and the trimmed name to handleRecordNamed; with an empty name, it
 * calls the screen's onStop. The dialog is dismissed either way, with failures logged, and
 * uploadRecordFor runs after both branches.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zenvadex.smartlogplus.config.NoticeURLCheck;

public class SaveDialogListener implements DialogInterface.OnClickListener {
	public final EditText valueField;
	public final EditText nameField;
	public final RecordScreen owner;


	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Checks the untrimmed length, so a name of two spaces passes and reaches
		// handleRecordNamed as an empty string.
		if (nameField.getText().toString().length() > 0) {
			String text;
			if (valueField.getText().toString().length() > 0) {
				text = valueField.getText().toString().trim();
				owner.handleSaveResult(text);
			}

			text = nameField.getText().toString().trim();
			this.owner.handleRecordNamed(text);

			try {
				dialog.dismiss();
			} catch (Exception e) {
				owner.log.write(NoticeURLCheck.decode("") + e.getMessage());
			}
		} else {
			this.owner.onStop();

			try {
				dialog.dismiss();
			} catch (Exception e) {
				owner.log.write(TextUtil.decode("") + e.getMessage());
			}
		}
		RecordScreen.uploadRecordFor(this.owner);
	}

	public SaveDialogListener(final RecordScreen owner, final EditText nameField, final EditText valueField) {
		this.owner = owner;
		this.nameField = nameField;
		this.valueField = valueField;
	}
}
