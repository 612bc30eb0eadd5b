/*
 * Confirm handler for a RecordScreen text input dialog. Non-empty text is trimmed and passed to
 * handleRecordNamed, while empty text calls the screen's onStop instead. In both cases the dialog
 * is then dismissed.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zenvadex.smartlogplus.model.ResRegCoupon;
import com.zenvadex.smartlogplus.model.ResUserContactDataWrapper;

public class InputDialogClickListener implements DialogInterface.OnClickListener {
    public final RecordScreen owner;
    public final EditText input;

    public InputDialogClickListener(RecordScreen recordScreen, EditText editText) {
        this.owner = recordScreen;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        // The length test runs on untrimmed text, so input of only spaces passes and reaches
        // handleRecordNamed as an empty string.
        if (this.input.getText().toString().length() > 0) {
            owner.handleRecordNamed(this.input.getText().toString().trim());
            // A failure to dismiss is caught and logged with the exception message, so it never
            // escapes the click.
            try {
                dialogInterface.dismiss();
            } catch (Exception e) {
                owner.log.info(ResRegCoupon.decodeString("") + e.getMessage());
            }
        } else {
            owner.onStop();
            try {

                dialogInterface.dismiss();
            } catch (Exception e) {
                owner.log.info(ResUserContactDataWrapper.decodeString("") + e.getMessage());
            }

        }

    }

}
