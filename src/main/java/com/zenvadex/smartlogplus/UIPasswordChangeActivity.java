package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;

import app.ui.CancelPasswordClickListener;
import app.ui.ChangePasswordClickListener;
import app.ui.PasswordChangeAltClickListener;
import app.ui.PasswordChangeClickListener;
import app.ui.PasswordChangeKeyNineClickListener;
import app.ui.PasswordChangeKeyOneClickListener;
import app.ui.PasswordChangeKeyEightClickListener;
import app.ui.PasswordChangeKeyZeroClickListener;
import app.ui.PasswordChangeKeyThreeClickListener;
import app.ui.PasswordChangeKeySevenClickListener;
import app.ui.PasswordChangeOtherClickListener;

/**
 * Change the PIN (old UI): the current PIN (when one is set), then the new PIN twice, typed on the
 * keypad num0..num9 (num_del takes the last digit back).
 */
public class UIPasswordChangeActivity extends Activity {

    private static final int LENGTH = 4;
    private static final int KEY_DELETE = 10;
    private static final int STEP_CURRENT = 0;
    private static final int STEP_NEW = 1;
    private static final int STEP_REPEAT = 2;

    private Context context;
    private TextView titleView;
    private TextView[] digits = new TextView[LENGTH];
    private StringBuilder input = new StringBuilder();
    private String newPassword = "";
    private int step;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_new);
        context = this;

        titleView = (TextView) findViewById(R.id.title);
        digits[0] = (TextView) findViewById(R.id.pw1);
        digits[1] = (TextView) findViewById(R.id.pw2);
        digits[2] = (TextView) findViewById(R.id.pw3);
        digits[3] = (TextView) findViewById(R.id.pw4);

        findViewById(R.id.num0).setOnClickListener(new PasswordChangeKeyZeroClickListener(this));
        findViewById(R.id.num1).setOnClickListener(new PasswordChangeKeyOneClickListener(this));
        findViewById(R.id.num2).setOnClickListener(new PasswordChangeOtherClickListener(this));
        findViewById(R.id.num3).setOnClickListener(new PasswordChangeKeyThreeClickListener(this));
        findViewById(R.id.num4).setOnClickListener(new CancelPasswordClickListener(this));
        findViewById(R.id.num5).setOnClickListener(new ChangePasswordClickListener(this));
        findViewById(R.id.num6).setOnClickListener(new PasswordChangeAltClickListener(this));
        findViewById(R.id.num7).setOnClickListener(new PasswordChangeKeySevenClickListener(this));
        findViewById(R.id.num8).setOnClickListener(new PasswordChangeKeyEightClickListener(this));
        findViewById(R.id.num9).setOnClickListener(new PasswordChangeKeyNineClickListener(this));
        findViewById(R.id.num_del).setOnClickListener(new PasswordChangeClickListener(this));

        showStep(Password.isPasswordSet(context) ? STEP_CURRENT : STEP_NEW);
    }

    private void showStep(int next) {
        step = next;
        input.setLength(0);
        if (step == STEP_CURRENT) {
            titleView.setText(R.string.password_current);
        } else if (step == STEP_NEW) {
            titleView.setText(R.string.password_new);
        } else {
            titleView.setText(R.string.password_re);
        }
        refreshDigits();
    }

    private void refreshDigits() {
        for (int i = 0; i < LENGTH; i++) {
            digits[i].setText(i < input.length() ? "*" : "");
        }
    }

    private void press(int key) {
        if (key == KEY_DELETE) {
            if (input.length() > 0) {
                input.setLength(input.length() - 1);
            }
            refreshDigits();
            return;
        }
        if (input.length() >= LENGTH) {
            return;
        }
        input.append(key);
        refreshDigits();
        if (input.length() == LENGTH) {
            complete(input.toString());
        }
    }

    private void complete(String entered) {
        if (step == STEP_CURRENT) {
            if (Password.getPassword(context).equals(entered)) {
                showStep(STEP_NEW);
            } else {
                Toast.makeText(context, getString(R.string.password_wrong), Toast.LENGTH_LONG).show();
                showStep(STEP_CURRENT);
            }
        } else if (step == STEP_NEW) {
            newPassword = entered;
            showStep(STEP_REPEAT);
        } else if (newPassword.equals(entered)) {
            Password.setPassword(context, newPassword);
            Password.addToHistory(context, newPassword);
            ConfigManager.applyStoredKeepingDays(context);
            Toast.makeText(context, getString(R.string.password_new_finish), Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(context, getString(R.string.password_reinput), Toast.LENGTH_LONG).show();
            showStep(STEP_NEW);
        }
    }

    public static void inputDigit(UIPasswordChangeActivity that, int key) { that.press(key); }
    public static void setMode(UIPasswordChangeActivity that, int key) { that.press(key); }
    public static void handleButton(UIPasswordChangeActivity that, int key) { that.press(key); }
    public static void handleAction(UIPasswordChangeActivity that, int key) { that.press(key); }
    public static void performAction(UIPasswordChangeActivity that, int key) { that.press(key); }
    public static void applyMode(UIPasswordChangeActivity that, int key) { that.press(key); }
}
