package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import app.ui.Logger;
import app.ui.PasswordActivityClickListener;
import app.ui.PasswordBeforeClickListener;
import app.ui.PasswordKeyDeleteClickListener;
import app.ui.PasswordBeforeSecondClickListener;
import app.ui.PasswordKeyNineClickListener;
import app.ui.PasswordKeySixClickListener;
import app.ui.PasswordKeySevenClickListener;
import app.ui.PasswordKeyZeroClickListener;
import app.ui.PasswordKeyThreeClickListener;
import app.ui.PasswordHideClickListener;

/**
 * The old PIN screen: a keypad (num0..num9, num_del) fills up to 8 digits, confirm checks them.
 * A PIN has 4 to 8 digits. Password mode 0 (or 3) checks the stored PIN, counting wrong entries (in the
 * settings, across openings of the screen, until the right PIN) and locking after
 * UIPasswordActivity.MAX_FAILED_ATTEMPTS; mode 1 sets a new PIN (entered twice).
 */
public class UIPasswordActivity_before extends Activity {
	public static final int MIN_LENGTH = 4;
	public static final int MAX_LENGTH = 8;
	private static final int KEY_DELETE = 10;
	private static final int[] DIGIT_VIEWS = {R.id.pw1, R.id.pw2, R.id.pw3, R.id.pw4, R.id.pw5, R.id.pw6, R.id.pw7, R.id.pw8};

	public Logger logger = Logger.getInstance();
	private StringBuilder input = new StringBuilder();
	private String firstInput = null;
	private int failedAttempts = 0;
	private TextView messageView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password);
		this.messageView = (TextView) findViewById(R.id.input_msg);
		findViewById(R.id.num0).setOnClickListener(new PasswordKeyZeroClickListener(this));
		findViewById(R.id.num1).setOnClickListener(new KeyClickListener(this, 1));
		findViewById(R.id.num2).setOnClickListener(new PasswordActivityClickListener(this));
		findViewById(R.id.num3).setOnClickListener(new PasswordKeyThreeClickListener(this));
		findViewById(R.id.num4).setOnClickListener(new PasswordBeforeSecondClickListener(this));
		findViewById(R.id.num5).setOnClickListener(new PasswordBeforeClickListener(this));
		findViewById(R.id.num6).setOnClickListener(new PasswordKeySixClickListener(this));
		findViewById(R.id.num7).setOnClickListener(new PasswordKeySevenClickListener(this));
		findViewById(R.id.num8).setOnClickListener(new KeyClickListener(this, 8));
		findViewById(R.id.num9).setOnClickListener(new PasswordKeyNineClickListener(this));
		findViewById(R.id.num_del).setOnClickListener(new PasswordKeyDeleteClickListener(this));
		findViewById(R.id.confirm).setOnClickListener(new ConfirmClickListener(this));
		this.messageView.setOnClickListener(new PasswordHideClickListener(this));
		this.messageView.setText(getResources().getString(
				Password.getMode(this) == 1 ? R.string.password_new : R.string.password_input));
		Password.setInputInProgress(this, true);
	}

	// The keypad listeners reach the one key handler under these names.
	public static void setMode(UIPasswordActivity_before activity, int key) {
		activity.pressKey(key);
	}

	public static void selectDigit(UIPasswordActivity_before activity, int key) {
		activity.pressKey(key);
	}

	public static void enterDigit(UIPasswordActivity_before activity, int key) {
		activity.pressKey(key);
	}

	public static void pressDigit(UIPasswordActivity_before activity, int key) {
		activity.pressKey(key);
	}

	public static void showPasswordPage(UIPasswordActivity_before activity, int key) {
		activity.pressKey(key);
	}

	public static void handleInput(UIPasswordActivity_before activity, int key) {
		activity.pressKey(key);
	}

	public static void inputDigit(UIPasswordActivity_before activity, int key) {
		activity.pressKey(key);
	}

	public static void setViewVisibility(UIPasswordActivity_before activity, int visibility) {
		activity.messageView.setVisibility(visibility);
	}

	private void pressKey(int key) {
		if (key == KEY_DELETE) {
			if (this.input.length() > 0) {
				this.input.deleteCharAt(this.input.length() - 1);
			}
		} else if (this.input.length() < MAX_LENGTH) {
			this.input.append(key);
		}
		for (int i = 0; i < DIGIT_VIEWS.length; i++) {
			TextView digit = (TextView) findViewById(DIGIT_VIEWS[i]);
			if (digit != null) {
				digit.setText(i < this.input.length() ? "*" : "");
			}
		}
	}

	private void toast(int resId) {
		Toast msgToast = Toast.makeText(this, getResources().getString(resId), Toast.LENGTH_LONG);
		msgToast.setGravity(Gravity.CENTER, 0, 0);
		msgToast.show();
	}

	private void clearInput() {
		this.input.setLength(0);
		for (int id : DIGIT_VIEWS) {
			TextView digit = (TextView) findViewById(id);
			if (digit != null) digit.setText("");
		}
	}

	/** Confirm: 4 to 8 digits, then check or set the PIN as the Password mode says. */
	public void submit() {
		String pin = this.input.toString();
		if (pin.length() < MIN_LENGTH) {
			toast(R.string.valid_password_format);
			return;
		}
		if (Password.getMode(this) == 1) {
			if (this.firstInput == null) {
				this.firstInput = pin;
				clearInput();
				this.messageView.setText(getResources().getString(R.string.password_re));
			} else if (this.firstInput.equals(pin)) {
				Password.setPassword(this, pin);
				Password.addToHistory(this, pin);
				Password.setMode(this, 0);
				toast(R.string.password_new_finish);
				unlock();
			} else {
				this.firstInput = null;
				clearInput();
				this.messageView.setText(getResources().getString(R.string.password_new));
				toast(R.string.valid_password_wrong);
			}
			return;
		}
		if (Password.getPassword(this).equals(pin)) {
			PreferenceManager.getDefaultSharedPreferences(this).edit().remove("password_failed_attempts").commit();
			toast(R.string.password_finish);
			unlock();
		} else {
			clearInput();
			toast(R.string.valid_password_wrong);
			// Counted in the settings, so that leaving and opening the screen again starts no new count.
			this.failedAttempts = PreferenceManager.getDefaultSharedPreferences(this).getInt("password_failed_attempts", 0) + 1;
			PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("password_failed_attempts", this.failedAttempts).commit();
			if (this.failedAttempts >= UIPasswordActivity.MAX_FAILED_ATTEMPTS) {
				ConfigManager.setLocked(this, true);
				new AlertDialog.Builder(this)
						.setMessage(getResources().getString(R.string.password_worng_lock))
						.setCancelable(false)
						.setNeutralButton(getResources().getString(R.string.positive), new CloseClickListener(this))
						.show();
			}
		}
	}

	public int getFailedAttempts() {
		return this.failedAttempts;
	}

	private void unlock() {
		Password.setUnlocked(this, true);
		Password.setInputInProgress(this, false);
		Intent intent = new Intent(this, AppPreset.getUiType().equals(AppPreset.UI_TYPE_01)
				? UIMainActivity.class : UI02TopMenuActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	public static class KeyClickListener implements View.OnClickListener {
		public final UIPasswordActivity_before activity;
		private final int key;

		public KeyClickListener(UIPasswordActivity_before activity, int key) {
			this.activity = activity;
			this.key = key;
		}

		@Override
		public void onClick(View v) {
			this.activity.pressKey(this.key);
		}
	}

	public static class CloseClickListener implements android.content.DialogInterface.OnClickListener {
		public final UIPasswordActivity_before activity;

		public CloseClickListener(UIPasswordActivity_before activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			dialog.dismiss();
			this.activity.finish();
		}
	}

	public static class ConfirmClickListener implements View.OnClickListener {
		public final UIPasswordActivity_before activity;

		public ConfirmClickListener(UIPasswordActivity_before activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			this.activity.submit();
		}
	}
}
