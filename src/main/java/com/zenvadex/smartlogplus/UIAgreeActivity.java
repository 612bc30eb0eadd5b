package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import app.ui.AgreeCheckBoxListener;
import app.ui.OptionalAgreeClickListener;
import app.ui.TermsDisagreeClickListener;
import app.ui.AgreeCheckListener;
import app.ui.AgreeClickListener;
import app.ui.AcceptAllClickListener;
import app.ui.AgreeDialogClickListener;
import app.ui.Logger;

/**
 * Terms after the first sign-in: the terms (check1) and the privacy policy (check2) must be agreed,
 * the optional consent (private_agree_check) may be. Agree-all ticks every agree box. The answers are
 * kept in the "agree" preferences; then the PIN screen, the top menu or the main screen follows.
 */
public class UIAgreeActivity extends Activity {
	public static final String KEY_OPTIONAL = "agreed_optional";

	public Logger logger = Logger.getInstance();
	public RecorderManagerSvc client = null;
	private Context context = null;
	private CheckBox termsAgree, termsDisagree, privacyAgree, privacyDisagree, optionalAgree, optionalDisagree;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		new AppPreset(this).load();
		setContentView(AppPreset.getUiType().equals(AppPreset.UI_TYPE_01) ? R.layout.activity_agree : R.layout.ui02_activity_agree);
		this.termsAgree = (CheckBox) findViewById(R.id.check1_agree);
		this.termsDisagree = (CheckBox) findViewById(R.id.check1_disagree);
		this.privacyAgree = (CheckBox) findViewById(R.id.check2_agree);
		this.privacyDisagree = (CheckBox) findViewById(R.id.check2_disagree);
		this.optionalAgree = (CheckBox) findViewById(R.id.private_agree_check);
		this.optionalDisagree = (CheckBox) findViewById(R.id.private_disagree_check);
		this.termsAgree.setOnClickListener(new AgreeCheckBoxListener(this));
		this.termsDisagree.setOnClickListener(new TermsDisagreeClickListener(this));
		this.privacyAgree.setOnClickListener(new AgreeCheckListener(this));
		this.optionalAgree.setOnClickListener(new OptionalAgreeClickListener(this));
		this.privacyDisagree.setOnClickListener(clearWhenChecked(this.privacyDisagree, this.privacyAgree));
		this.optionalDisagree.setOnClickListener(clearWhenChecked(this.optionalDisagree, this.optionalAgree));
		findViewById(R.id.next).setOnClickListener(new AgreeClickListener(this));
		findViewById(R.id.check).setOnClickListener(new AcceptAllClickListener(this));
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.valid_agree_popup_title))
				.setMessage(getResources().getString(R.string.valid_agree_all))
				.setPositiveButton(android.R.string.ok, new AgreeDialogClickListener(this))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	private static View.OnClickListener clearWhenChecked(final CheckBox self, final CheckBox other) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (self.isChecked()) {
					other.setChecked(false);
				}
			}
		};
	}

	public static Context getContext(UIAgreeActivity activity) {
		return activity.context;
	}

	// the terms pair: agreeing clears "disagree" and the other way round
	public static CheckBox getCheckBox(UIAgreeActivity activity) {
		return activity.termsAgree;
	}

	public static CheckBox getOtherCheckBox(UIAgreeActivity activity) {
		return activity.termsDisagree;
	}

	public static CheckBox getPrimaryCheckBox(UIAgreeActivity activity) {
		return activity.termsDisagree;
	}

	public static CheckBox getSecondaryCheckBox(UIAgreeActivity activity) {
		return activity.termsAgree;
	}

	// the privacy pair
	public static CheckBox getAgreeCheckBox(UIAgreeActivity activity) {
		return activity.privacyAgree;
	}

	public static CheckBox getDisagreeCheckBox(UIAgreeActivity activity) {
		return activity.privacyDisagree;
	}

	public static CheckBox getDontShowCheckBox(UIAgreeActivity activity) {
		return activity.privacyDisagree;
	}

	// the optional pair
	public static CheckBox getClickedOption(UIAgreeActivity activity) {
		return activity.optionalAgree;
	}

	public static CheckBox getOtherOption(UIAgreeActivity activity) {
		return activity.optionalDisagree;
	}

	/** Next: the terms and the privacy policy must be agreed. */
	public static void onAgreeClicked(UIAgreeActivity activity) {
		if (activity.termsAgree.isChecked() && activity.privacyAgree.isChecked()) {
			completeAgreement(activity);
		} else {
			Toast.makeText(activity, activity.getResources().getString(R.string.valid_agree_all), Toast.LENGTH_LONG).show();
		}
	}

	/** Agree to all, the optional consent included. */
	public static void acceptAgreement(UIAgreeActivity activity) {
		activity.termsAgree.setChecked(true);
		activity.termsDisagree.setChecked(false);
		activity.privacyAgree.setChecked(true);
		activity.privacyDisagree.setChecked(false);
		activity.optionalAgree.setChecked(true);
		activity.optionalDisagree.setChecked(false);
		completeAgreement(activity);
	}

	public static void completeAgreement(UIAgreeActivity activity) {
		activity.getSharedPreferences(UILoginActivity.PREFS_AGREE, MODE_PRIVATE).edit()
				.putBoolean(UILoginActivity.KEY_AGREED, true)
				.putBoolean(KEY_OPTIONAL, activity.optionalAgree.isChecked())
				.commit();
		advanceFlow(activity);
	}

	public static void advanceFlow(UIAgreeActivity activity) {
		UILoginActivity.openNextScreen(activity);
	}
}
