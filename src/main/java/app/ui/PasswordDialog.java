/*
 * Password entry dialog shown over another screen, which is identified by a mode number. onCreate
 * picks the layout by UIPasswordActivity.PASSWORD_LENGTH and wires confirm to
 * PasswordSubmitListener and cancel to MenuClickListener. Those listeners reach the target, mode,
 * context, edit text and dialog through the static getters. Pressing Back closes the dialog and
 * then calls a restore method on the target, whose type the mode implies.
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
import com.zenvadex.smartlogplus.UIConfigPassword_Row1_Activity;
import com.zenvadex.smartlogplus.UIConfigPassword_Row2_Activity;
import com.zenvadex.smartlogplus.UIPasswordActivity;
import com.zenvadex.smartlogplus.config.Password;

public class PasswordDialog extends Dialog { 

    private Context context;
    private Object target;
    private Object dialog;
    private int mode;
    private TextView messageView;
    private EditText editText;
    private Button confirmButton;
    public Logger logger = Logger.getInstance();
    private Button cancelButton;

    public PasswordDialog(Object object, Context context, int mode) {
        super(context);

        logger.log(NumberFormatter.decodeText(""));

        this.target = object;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logger.log(TextUtil.xorChars(""));
        
        // Touching outside cannot dismiss the dialog, so it closes only through its buttons or
        // Back.
        setCanceledOnTouchOutside(false);
        // Window features must be requested before setContentView or Android throws, so this stays
        // above the layout choice.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A ColorDrawable of 0 is fully transparent, leaving only the layout's own background
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));    
        
        // Lengths above 6, for example 8, use the wide layout; 6 or less use the six-character
        // layout.
        if(UIPasswordActivity.PASSWORD_LENGTH > 6){
            setContentView(R.layout.dialog_password);   
        }else{
            setContentView(R.layout.dialog_password_6chars);   
        }      

        dialog = PasswordDialog.this;
        messageView = (TextView) findViewById(R.id.body);
        editText = (EditText) findViewById(R.id.edit);
        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new PasswordSubmitListener(this));

        cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new MenuClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        logger.log(TextUtil.xorChars(""));

        // Each cast assumes the constructor's object matches the mode, so mode 5 must be a
        // CallLogTab. A mismatch throws ClassCastException, which the catch logs with the mode's
        // key and the error message.
        try {
            // Lets the screen that opened the dialog restore its state for the given mode
            switch (mode) {
                case 5:
                    ((CallLogTab) target).exitEditMode();
                    break;
                case 6:
                    ((RecordTabView) target).showDefaultLayout();
                    break;
                case 7:
                    ((UIConfigPassword_Row1_Activity) target).onPasswordDialogCancelled();
                    break;
                case 8:
                    ((UIConfigPassword_Row2_Activity) target).onPasswordDialogCancelled();
                    break;
                // Modes other than 5 to 8 have nothing to restore and are only logged, with
                // Password.getKeyByIndex naming the mode.
                default:
                    logger.log(NumberFormatter.decodeText("") + Password.getKeyByIndex(mode) + TextUtil.xorChars(""));
                    break;
            }
        } catch (Exception e) {
            logger.log(NumberFormatter.decodeText("") + Password.getKeyByIndex(mode) + TextUtil.xorChars("") + e.getMessage());
        }

    }

    public static Object getTarget(final PasswordDialog instance) {
        return instance.target;
    }

    public static int getMode(final PasswordDialog instance) {
        return instance.mode;
    }

    public static Context getContext(final PasswordDialog instance) {
        return instance.context;
    }

    public static EditText getEditText(final PasswordDialog instance) {
        return instance.editText;
    }

    public static Object getDialog(final PasswordDialog instance) {
        return instance.dialog;
    }
    
}
