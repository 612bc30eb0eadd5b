/*
 * Save button handler of the memo input dialog. An empty input only closes the dialog; a non-empty
 * one is stored on the host view and sent before the dialog closes.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

/*
 * 입력 저장 리스너. 다이얼로그의 메모 입력 내용을 저장하고 전송.
 */
public class InputSaveListener implements DialogInterface.OnClickListener {
    public final CallDetailView owner;
    public final EditText input;

    public InputSaveListener(CallDetailView owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // length() is never negative, so this branch means the text is exactly empty.
        // Whitespace-only text counts as non-empty and is saved.
        if (this.input.getText().toString().length() <= 0) {
            try {
                dialog.dismiss();
            } catch (Exception dismissError) {
                this.owner.logger.log(new StringBuilder().insert(0, FlingGestureHandler.unscrambleString("")).append(dismissError.getMessage()).toString());
            }
        } else {
            // The memo is stored and sent before dismiss is attempted, so a dismiss failure is
            // only logged and does not undo the save.
            CallDetailView.setMemoText(this.owner, this.input.getText().toString());
            CallDetailView.callSendMemo(this.owner);
            try {
                dialog.dismiss();
            } catch (Exception saveError) {
                this.owner.logger.log(new StringBuilder().insert(0, ContextHelper.decodeXorText("")).append(saveError.getMessage()).toString());
            }
        }
    }
}
