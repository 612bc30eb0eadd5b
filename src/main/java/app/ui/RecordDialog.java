/*
 * Untitled dialog with a transparent background, a body text and an input field, built for a
 * callback target and a host context. onCreate inflates the layout, fills the body from a string
 * resource and wires the confirm and cancel buttons to listeners that receive this dialog. The
 * static getters give those listeners the private input view, context, callback target, self
 * reference and logger.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;

public class RecordDialog extends Dialog {

    private EditText inputView;
    private TextView bodyView;
    private Object dialogRef;
    private Object callbackTarget;
    private Context hostContext;
    private Button confirmButton;
    private Button cancelButton;
    private Logger logger = Logger.getInstance();

    public RecordDialog(Object callback, Context host) {
        super(host);
        this.callbackTarget = callback;
        this.hostContext = host;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);

        // requestWindowFeature has to run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(R.layout.dialog_record);
        // dialogRef is set only here, so getDialogRef returns null until the dialog has been
        // created.
        dialogRef = this;

        bodyView = (TextView) this.findViewById(R.id.body);
        bodyView.setText(hostContext.getResources().getString(R.string.dialog_record_title));
        inputView = (EditText) this.findViewById(R.id.edit);

        confirmButton = (Button) this.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new CommentSubmitListener(this));
        cancelButton = (Button) this.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new UntitledClickListener(this));
    }

    public static Object getDialogRef(RecordDialog dialog) {
        return dialog.dialogRef;
    }

    public static Context getHostContext(RecordDialog dialog) {
        return dialog.hostContext;
    }

    public static EditText getInputView(RecordDialog dialog) {
        return dialog.inputView;
    }

    public static Object getCallbackTarget(RecordDialog dialog) {
        return dialog.callbackTarget;
    }

    public static Logger getLogger(RecordDialog dialog) {
        return dialog.logger;
    }
}
