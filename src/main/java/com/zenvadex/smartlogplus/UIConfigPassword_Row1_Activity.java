package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;

import app.ui.PasswordDialog;
import app.ui.PasswordRowClickListener;

/**
 * PIN options, old UI (ConfigTab's page 52 in the new one): change the PIN, and how often it must be
 * changed (3, 6 or 12 months).
 */
public class UIConfigPassword_Row1_Activity extends Activity {

    private Context context;
    private RadioButton option1, option2, option3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_password_row1);
        context = this;

        findViewById(R.id.row1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, UIPasswordChangeActivity.class));
            }
        });
        option1 = (RadioButton) findViewById(R.id.option1);
        option2 = (RadioButton) findViewById(R.id.option2);
        option3 = (RadioButton) findViewById(R.id.option3);
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Password.setPasswordType(context, 3);
                ConfigManager.applyStoredKeepingDays(context);
            }
        });
        option2.setOnClickListener(new PasswordRowClickListener(this));
        option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Password.setPasswordType(context, 12);
                ConfigManager.applyStoredKeepingDays(context);
            }
        });

        int months = Integer.parseInt(Password.getExpiryDays(context));
        option1.setChecked(months == 3);
        option2.setChecked(months == 6);
        option3.setChecked(months == 12);
        if (Password.isPasswordSetFor(this, Password.TYPE_LAUNCHING)) {
            new PasswordDialog(this, this, 7).show();
        }
    }

    public static Context getContext(UIConfigPassword_Row1_Activity that) {
        return that.context;
    }

    /** The PIN asked on opening was not given (back key or the dialog's cancel button). */
    public void onPasswordDialogCancelled() {
        finish();
    }

    public void onRowSelected() {
        onPasswordDialogCancelled();
    }
}
