package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import app.ui.PasswordDialog;
import app.ui.PasswordClickGuard;

/**
 * Which functions ask for the PIN, old UI (ConfigTab's page 53 in the new one): playing, searching,
 * deleting and launching the app. Ten taps on the launch label within five seconds enable its box
 * where the preset keeps it off.
 */
public class UIConfigPassword_Row2_Activity extends Activity {

    private boolean unlocked = false;
    private long lastClickTime = 0;
    private CheckBox launchingCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_password_row2);

        bind(R.id.checkBoxIsInputPWForPlaying, Password.TYPE_PLAYING);
        bind(R.id.checkBoxIsInputPWForSearching, Password.TYPE_SEARCHING);
        bind(R.id.checkBoxIsInputPWForDeleting, Password.TYPE_DELETING);
        launchingCheck = bind(R.id.checkBoxIsInputPWForLaunchingApp, Password.TYPE_LAUNCHING);
        findViewById(R.id.textViewIsInputPWForLaunchingApp).setOnClickListener(new PasswordClickGuard(this));
        if (!AppPreset.isAvailable()) {
            launchingCheck.setEnabled(false);
        } else {
            unlocked = true;
        }
        if (Password.isPasswordSetFor(this, Password.TYPE_LAUNCHING)) {
            new PasswordDialog(this, this, 8).show();
        }
    }

    private CheckBox bind(int id, final int type) {
        final CheckBox check = (CheckBox) findViewById(id);
        check.setChecked(Password.isPasswordSet(this) && Password.isPasswordSetFor(this, type));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Password.isPasswordSet(UIConfigPassword_Row2_Activity.this)) {
                    Toast.makeText(UIConfigPassword_Row2_Activity.this, getString(R.string.valid_password), Toast.LENGTH_LONG).show();
                    check.setChecked(false);
                } else {
                    Password.setPasswordFlagFor(UIConfigPassword_Row2_Activity.this, type, check.isChecked());
                }
                ConfigManager.applyStoredKeepingDays(UIConfigPassword_Row2_Activity.this);
            }
        });
        return check;
    }

    public static boolean isUnlocked(UIConfigPassword_Row2_Activity that) { return that.unlocked; }
    public static void setUnlocked(UIConfigPassword_Row2_Activity that, boolean unlocked) { that.unlocked = unlocked; }
    public static long getLastClickTime(UIConfigPassword_Row2_Activity that) { return that.lastClickTime; }
    public static void setLastClickTime(UIConfigPassword_Row2_Activity that, long time) { that.lastClickTime = time; }
    public static View getUnlockTarget(UIConfigPassword_Row2_Activity that) { return that.launchingCheck; }

    /** The PIN asked on opening was not given (back key or the dialog's cancel button). */
    public void onPasswordDialogCancelled() {
        finish();
    }

    public void onRowSelected() {
        onPasswordDialogCancelled();
    }
}
