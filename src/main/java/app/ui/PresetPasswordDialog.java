/*
 * Password dialog variant that applies preset rules before building its layout. For either
 * long-password preset it sets the static UIPasswordActivity.PASSWORD_LENGTH to 8, which every
 * later reader of that field then sees, and picks the layout by that length. Confirm goes to
 * PasswordDialogClickListener and cancel goes to PresetPasswordCancelClickListener, and both reach
 * the dialog's data through the static getters. Back closes the dialog and lets the target view
 * for the mode reset itself.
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
import com.zenvadex.smartlogplus.UIPasswordActivity;
import com.zenvadex.smartlogplus.config.ConfigSlot;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

public class PresetPasswordDialog extends Dialog {

    private Context context;
    private Object target;
    private Object dialog;
    private int mode;
    private TextView messageView;
    private EditText editText;
    private Button confirmButton;
    public Logger logger = Logger.getInstance();
    private Button cancelButton;

    public PresetPasswordDialog(Object object, Context context, int mode) {
        super(context);

        logger.log(XorDecoder2.decode(""));

        this.target = object;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logger.log(XorDecoder2.decode(""));

        // Outside touches cannot dismiss the dialog, so it closes only through its buttons or
        // Back.
        setCanceledOnTouchOutside(false);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // These presets always use 8-character passwords
        if (AppPreset.isLongPasswordPreset() || AppPreset.isAltLongPasswordPreset()) {
            UIPasswordActivity.PASSWORD_LENGTH = 8;
        }

        // Evaluated after the preset override, so a long-password preset always lands on the wide
        // layout; with no preset, a length of 6 selects dialog_password_6chars.
        if (UIPasswordActivity.PASSWORD_LENGTH > 6) {
            setContentView(R.layout.dialog_password);
        } else {
            setContentView(R.layout.dialog_password_6chars);
        }

        dialog = PresetPasswordDialog.this;
        messageView = (TextView) findViewById(R.id.body);
        editText = (EditText) findViewById(R.id.edit);
        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new PasswordDialogClickListener(this));

        cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new PresetPasswordCancelClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        logger.log(ConfigSlot.decode(""));

        // A target that does not match its mode throws ClassCastException at the cast. The catch
        // logs it with Password.getKeyByIndex(mode) and the message, so Back handling does not
        // crash.
        try {           
            switch (mode) {
                // Modes 5 and 6 share one restore path, and both expect the target to be a
                // LogListView.
                case 5:
                case 6:                   
                    ((LogListView) target).clearSelectionAndRefresh();
                    break;
                case 7:
                    ((PasswordChangeView) target).onBack();
                    break;
                case 8:
                    ((PasswordFunctionPage) target).hide();
                    break;
                // Modes outside 5 to 8 only log the mode's key.
                default:
                    logger.log(XorDecoder2.decode("") + Password.getKeyByIndex(mode) + ConfigSlot.decode(""));
                    break;
            }
        } catch (Exception e) {
            logger.log(XorDecoder2.decode("") + Password.getKeyByIndex(mode) + ConfigSlot.decode("") + e.getMessage());
        }

    }

    public static Object getTarget(final PresetPasswordDialog instance) {
        return instance.target;
    }

    public static int getMode(final PresetPasswordDialog instance) {
        return instance.mode;
    }

    public static Context getContext(final PresetPasswordDialog instance) {
        return instance.context;
    }

    public static EditText getEditText(final PresetPasswordDialog instance) {
        return instance.editText;
    }

    public static Object getDialog(final PresetPasswordDialog instance) {
        return instance.dialog;
    }

}
