/*
 * Runs the password screen, which registers a new password in two steps or checks an entered one,
 * and picks a 6- or 8-position layout from the loaded preset. Typed characters go into a hidden
 * EditText. The public static helpers let code outside the class refresh the digit boxes or
 * masking marks. Once the input reaches PASSWORD_LENGTH, validatePassword applies the preset's
 * format rules. A password that passes goes through dispatchPassword to registration, verification
 * or the configuration check, chosen by the stored Password mode. The static PASSWORD_LENGTH is
 * shared by every instance and read by every display and validation step.
 */
package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import app.ui.Logger;
import app.ui.PasswordCancelListener;
import app.ui.PasswordScreen;
import app.ui.PasswordTextWatcher;
import app.ui.FirstDigitBoxClickListener;
import app.ui.SecondDigitBoxClickListener;
import app.ui.ThirdDigitBoxClickListener;
import app.ui.PasswordSubmitClickListener;
import app.ui.PasswordViewListener;
import app.ui.PasswordCancelClickListener;
import app.RecorderServiceConnection;
import app.ui.ErrorCodes;
import app.ui.StringDecoder;
import app.ui.TextUtil;

public class UIPasswordActivity extends Activity {
	/**
	 * Number of failed verifications, kept in the default shared preferences across screen
	 * openings, at which the listed security presets lock. With 5, the fifth wrong entry in a row
	 * locks.
	 */
	public static final int MAX_FAILED_ATTEMPTS = 5;
	/**
	 * Static and mutable. onCreate sets it to 8 or 6 in the preset-based branch, but the other
	 * UI-type branch only reads it, so there it keeps the value an earlier instance left (6 on
	 * first load).
	 */
	public static int PASSWORD_LENGTH = 6;

	private Context context = null;
	public Logger logger = Logger.getInstance();
	/**
	 * Created during field initialisation with this activity. onCreate calls load() before any
	 * static AppPreset query picks the layout.
	 */
	private AppPreset preset = new AppPreset(this);
	/**
	 * Keeps the soft keyboard shown. It is applied in onCreate and again in showKeyboard.
	 */
	private static final int SOFT_INPUT_MODE = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;

	private TextView titleView = null;
	private EditText passwordInput = null;

	/**
	 * Visible character boxes. digit7 and digit8 are looked up only when PASSWORD_LENGTH is above
	 * 6, so they stay null in the 6-position layout.
	 */
	private TextView digit1 = null, digit2 = null, digit3 = null, digit4 = null, digit5 = null, digit6 = null,
			digit7 = null, digit8 = null;
	/**
	 * Masking marks, one per position. onCreate looks them up and tints them only under one UI
	 * type.
	 */
	private ImageView mark1 = null, mark2 = null, mark3 = null, mark4 = null, mark5 = null, mark6 = null, mark7 = null,
			mark8 = null;
	private TextView messageView = null;


	/**
	 * Both are created only under one UI type. Elsewhere the code null-checks stateTracker before
	 * changing its mode.
	 */
	private PasswordScreen keyboardHelper = null;
	private ErrorCodes stateTracker = null;
	/**
	 * Two-step registration state for confirmPassword: the flag says whether the first entry is
	 * already stored in firstPassword. As instance fields they start over with each new instance
	 * of the activity.
	 */
	private boolean awaitingReinput = false;
	private String firstPassword = "";
	/**
	 * Copy of the persisted failure count, refreshed in verifyPassword before it is compared with
	 * MAX_FAILED_ATTEMPTS.
	 */
	private int failedAttempts = 0;

	/**
	 * Leaving with back puts the tracker in mode 519 when it exists, then finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		logger.log(TextUtil.decode(""));
		if (stateTracker != null) {
			stateTracker.setMode(519);
		}
		this.finish();
	}

	@Override
	public void onDestroy() {
		  super.onDestroy();
		  logger.log(StringDecoder.decode(""));
		  InputMethodManager inputMgr = (InputMethodManager) getSystemService(TextUtil.decode(""));
		  // Hides the keyboard that SOFT_INPUT_MODE forced visible, using the hidden field's
		  // window token.
		  inputMgr.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
		  // Unbinds only when the bind in onCreate succeeded. Clearing the flag stops a second
		  // unbind.
		  if (serviceBound) {
			  unbindService(serviceConnection);
			  serviceBound = false;
		  }
	}

		 
		 /**
		  * Builds the screen in a fixed order: load the preset, pick a layout (which settles
		  * PASSWORD_LENGTH), wire the boxes and hidden field, keep the keyboard shown, bind the
		  * recorder service and set up the tracker. The layout must be set before any
		  * findViewById. PASSWORD_LENGTH must be settled before the check for positions 7 and 8.
		  */
		 @Override
		 public void onCreate(Bundle savedInstanceState) {
			 super.onCreate(savedInstanceState);
			 logger.log(StringDecoder.decode(""));
			 
			 preset.load();
			 
			 // In this UI type the layout follows the current PASSWORD_LENGTH: 6 picks the
			 // 6-position layout and any other value picks the default password layout.
			 if( AppPreset.getUiType().equals(TextUtil.decode("")) ) {
				switch( PASSWORD_LENGTH ) {
					case 6:
						setContentView(R.layout.password_6chars);
					break;
					
					default:
						setContentView(R.layout.password);
					break;
				}
				
			} else
			 if( AppPreset.isSecurityPreset() == true && ( AppPreset.isStrictPresetOne() == true ||
					 AppPreset.isStrictPresetTwo() == true || AppPreset.isStrictPresetThree() == true || 
					 AppPreset.isStrictPresetFour() == true || AppPreset.isStrictPresetFive() == true || 
					 AppPreset.isComplexPresetOne() == true || AppPreset.isComplexPresetTwo() == true ||
					 AppPreset.isLongPresetOne() == true || AppPreset.isLongPresetTwo() == true ||
					 AppPreset.isComplexPresetThree() == true || AppPreset.isComplexPresetFour() == true || AppPreset.isComplexPresetFive() == true )) {
				// These presets use an 8-character password.
			 	PASSWORD_LENGTH = 8;
			 	setContentView(R.layout.ui02_password_8chars);
			}
			 else {
				 	// Every other preset combination, including no security preset, uses 6
				 	// positions.
				 	PASSWORD_LENGTH = 6;
				 	setContentView(R.layout.ui02_password_6chars);
			 }
		
					

			 context = this;
			 
			 // Records in the stored Password state that entry has started. verifyPassword,
			 // confirmPassword and confirmConfigPassword each set it back to false on success.
			 Password.setInputInProgress(context, true);

			 /** 
			  *  Retrieve the text box objects and set a click listener for each digit.
			  */
			 if( AppPreset.getUiType().equals(StringDecoder.decode("")) ) {
				titleView = (TextView) findViewById(R.id.title);
			 } else {
				messageView = (TextView) findViewById(R.id.ui02_password_input_message_text);
			 }
			 
			 // Each of the first six boxes gets a listener object built with this activity.
			 // Positions 7 and 8 reuse the first two listener types.
			 digit1 = (TextView) findViewById(R.id.pw1);
			 digit1.setOnClickListener(new FirstDigitBoxClickListener(this));
			 digit2 = (TextView) findViewById(R.id.pw2);
			 digit2.setOnClickListener(new SecondDigitBoxClickListener(this));
			 digit3 = (TextView) findViewById(R.id.pw3);
			 digit3.setOnClickListener(new ThirdDigitBoxClickListener(this));
			 digit4 = (TextView) findViewById(R.id.pw4);
			 digit4.setOnClickListener(new PasswordSubmitClickListener(this));
			 digit5 = (TextView) findViewById(R.id.pw5);
			 digit5.setOnClickListener(new PasswordViewListener(this));
			 digit6 = (TextView) findViewById(R.id.pw6);
			 digit6.setOnClickListener(new PasswordCancelClickListener(this));
			 // Tints the six marks with the base component colour. Marks 7 and 8 get the same tint
			 // below when eight positions are used.
			 if( AppPreset.getUiType().equals(TextUtil.decode("")) ) {
				 int color = getResources().getColor(R.color.ui02_color_base_component);
				 mark1 = (ImageView) findViewById(R.id.pw1_mark);
				 mark1.setColorFilter(color);
				 mark2 = (ImageView) findViewById(R.id.pw2_mark);
				 mark2.setColorFilter(color);
				 mark3 = (ImageView) findViewById(R.id.pw3_mark);
				 mark3.setColorFilter(color);
				 mark4 = (ImageView) findViewById(R.id.pw4_mark);
				 mark4.setColorFilter(color);
				 mark5 = (ImageView) findViewById(R.id.pw5_mark);
				 mark5.setColorFilter(color);
				 mark6 = (ImageView) findViewById(R.id.pw6_mark);
				 mark6.setColorFilter(color);
			 }
			 
			 if( PASSWORD_LENGTH > 6 ) {			 
				 digit7 = (TextView) findViewById(R.id.pw7);
				 digit7.setOnClickListener(new FirstDigitBoxClickListener(this));
				 digit8 = (TextView) findViewById(R.id.pw8);
				 digit8.setOnClickListener(new SecondDigitBoxClickListener(this));
				 if( AppPreset.getUiType().equals(StringDecoder.decode("")) ) {
					 int color = getResources().getColor(R.color.ui02_color_base_component);			 
					 mark7 = (ImageView) findViewById(R.id.pw7_mark);
					 mark7.setColorFilter(color);
					 mark8 = (ImageView) findViewById(R.id.pw8_mark);
					 mark8.setColorFilter(color);
				 }
			 }
			 
			 // Hidden field that receives the actual keyboard input.
			 passwordInput = (EditText) findViewById(R.id.hidden_edit);
			 // The watcher is built with this activity. The entered text lives only in this hidden
			 // field, which showMarks, showDigits and validatePassword read.
			 TextWatcher tw = new PasswordTextWatcher(this);
			 passwordInput.addTextChangedListener(tw);
			
			 this.getWindow().setSoftInputMode(UIPasswordActivity.SOFT_INPUT_MODE);
			 
			 // Mode 1 is the new-password registration handled by confirmPassword, so the first
			 // prompt appears as a centred long toast.
			 if( Password.getMode(context) == 1 ) {
				 Toast msgToast = Toast.makeText(context, getResources().getString(R.string.password_new), Toast.LENGTH_LONG);
				 msgToast.setGravity(Gravity.CENTER, 0, 0);
				 msgToast.show();
			 }
			 
			 Intent recorderService = new Intent(context, RecorderManagerSvc.class);
			 // Binds only while no service reference is held. serviceBound is set only after
			 // bindService returns, so a SecurityException leaves it false and onDestroy will not
			 // unbind.
			 if( this.recorderService == null ) {
				 try {
					 context.bindService(recorderService, serviceConnection, BIND_AUTO_CREATE);
					 serviceBound = true;
				 } catch(SecurityException se) {
					 logger.log(TextUtil.decode("") + se.getMessage());
				 }
			 }
			 		 	
			 // The tracker is created before the helper because the helper is attached to it. Each
			 // is created at most once, and the tracker then starts in mode 1.
			 if( AppPreset.getUiType().equals(StringDecoder.decode("")) ) {		 
				 if( stateTracker == null ) {
					 stateTracker = new ErrorCodes();
				 }
				 if( keyboardHelper == null ) {
					 assert( stateTracker != null );
					 keyboardHelper = new PasswordScreen(this, 0);
					 keyboardHelper.attachTo(stateTracker);
				 }
				 stateTracker.setMode(1);
			 }
		}

		
		 /**
		  * Left null here. confirmPassword checks it before notifying the API model, and onCreate
		  * binds only while it is null.
		  */
		 public RecorderManagerSvc recorderService = null;
		 private boolean serviceBound = false;
		 /**
		  * Built with this activity and passed to both bindService and unbindService.
		  */
		 public ServiceConnection serviceConnection = new RecorderServiceConnection(this);
		 
		 /**
		  * These public static wrappers let code outside this class trigger the private display,
		  * navigation and keyboard methods on a given instance.
		  */
		 public static void updateMarks(UIPasswordActivity that) {
			 that.showMarks();
		 }

		 public static void updateDigits(UIPasswordActivity that) {
			 that.showDigits();
		 }

		 public static void returnToMain(UIPasswordActivity that) {
			 that.returnToMain();
		 }

		 public static void focusPasswordField(UIPasswordActivity that) {			 
			 that.showKeyboard();
		 }
	
		 /**
		  * Masked display: for each entered position up to PASSWORD_LENGTH the matching mark
		  * becomes visible, then every position at or past the input length loses its text and
		  * mark. With 6 positions and input "123", marks 1 to 3 show and positions 4 to 6 are
		  * cleared. At 6 or more characters validatePassword runs.
		  */
		 private void showMarks() {
			/** 
			 * Read a character string.
			 */
			 String password = passwordInput.getText().toString();
			 logger.log( StringDecoder.decode(""));		
			
			 // The loop stops at PASSWORD_LENGTH even if the field holds more characters. The two
			 // branches differ only at indexes 6 and 7, and a length below 6 shows no marks.
			 for(int i = 0; i < password.length() && i < UIPasswordActivity.PASSWORD_LENGTH; ++i ) {
				 if( UIPasswordActivity.PASSWORD_LENGTH > 6 ) {
					 if( i == 0 ) {
						 mark1.setVisibility(ImageView.VISIBLE);
					}
					 else
						 if( i == 1 ) {
							 mark2.setVisibility(ImageView.VISIBLE);
						}
					 else
						 if( i == 2 ) {
							 mark3.setVisibility(ImageView.VISIBLE);
						 }
					 else
						 if( i == 3 ) {
							 mark4.setVisibility(ImageView.VISIBLE);
						 }
					 else
						 if( i == 4 ) {
							 mark5.setVisibility(ImageView.VISIBLE);
						 }
					 else
						 if( i == 5 ) {
							 mark6.setVisibility(ImageView.VISIBLE);
						 }
					 else
						 if( i == 6 ) {
							 mark7.setVisibility(ImageView.VISIBLE);
						 }
					 else
						 if( i == 7 ) {
							 mark8.setVisibility(ImageView.VISIBLE);
						 }
				 }
				 else
					 if( UIPasswordActivity.PASSWORD_LENGTH == 6 ) {
						 if( i == 0 ) {
							 mark1.setVisibility(ImageView.VISIBLE);
						}
						 else
							 if( i == 1 ) {
								 mark2.setVisibility(ImageView.VISIBLE);
							}
						 else
							 if( i == 2 ) {
								 mark3.setVisibility(ImageView.VISIBLE);
							 }
						 else
							 if( i == 3 ) {
								 mark4.setVisibility(ImageView.VISIBLE);
							 }
						 else
							 if( i == 4 ) {
								 mark5.setVisibility(ImageView.VISIBLE);
							 }
						 else
							 if( i == 5 ) {
								 mark6.setVisibility(ImageView.VISIBLE);
							 }
					 }
			 }
			 // Clear the positions beyond the current input length.
			 if( UIPasswordActivity.PASSWORD_LENGTH > 6 ) {
				 if( password.length() < 8 ) {
					 digit8.setText("");
					 mark8.setVisibility(ImageView.INVISIBLE);
				}
				if( password.length() < 7 ) {
					 digit7.setText("");
					 mark7.setVisibility(ImageView.INVISIBLE);
				}			
			}
			// The clearing tests are independent and run from the highest position down, so input
			// of length n clears every box from n+1 up, and length 0 clears them all.
			if( password.length() < 6 ) {
				 digit6.setText("");
				 mark6.setVisibility(ImageView.INVISIBLE);		
			}
			if( password.length() < 5 ) {
				 digit5.setText("");
				 mark5.setVisibility(ImageView.INVISIBLE);		
			}
			if( password.length() < 4 ) {
				 digit4.setText("");
				 mark4.setVisibility(ImageView.INVISIBLE);		
			}
			if( password.length() < 3 ) {
				 digit3.setText("");
				 mark3.setVisibility(ImageView.INVISIBLE);		
			}
			if( password.length() < 2 ) {
				 digit2.setText("");
				 mark2.setVisibility(ImageView.INVISIBLE);		
			}
			if( password.length() < 1 ) {
				 digit1.setText("");
				 mark1.setVisibility(ImageView.INVISIBLE);		
			}
			// Validate once the full length has been entered.
			if( password.length() >= UIPasswordActivity.PASSWORD_LENGTH ) {
				// Runs on every refresh while the input is at or past full length, so each extra
				// character triggers validation again.
				validatePassword();
			}
		}
	
		
	 /**
	   * Password Digits.
       */
		private void showDigits() {
		 /** 
		   * Read a character string.
		 */
		 String password = passwordInput.getText().toString();
		 // Plain display: the same walk as showMarks, but each position shows its own character
		 // via substring(i, i + 1) instead of a mark, and clearing touches only the text. It also
		 // validates at full length, and confirmPassword calls it after emptying the field to
		 // blank every box.
		 logger.log( TextUtil.decode(""));
		 
		for(int i = 0; i < password.length() && i < UIPasswordActivity.PASSWORD_LENGTH; ++i ) {
				 if( UIPasswordActivity.PASSWORD_LENGTH > 6 ) {
					 if( i == 0 ) {
						 digit1.setText(password.substring(i, i + 1));
					}
					 else
						 if( i == 1 ) {
							 digit2.setText(password.substring(i, i + 1));
						}
					 else
						 if( i == 2 ) {
							 digit3.setText(password.substring(i, i + 1));
						 }
					 else
						 if( i == 3 ) {
							 digit4.setText(password.substring(i, i + 1));
						 }
					 else
						 if( i == 4 ) {
							 digit5.setText(password.substring(i, i + 1));
						 }
					 else
						 if( i == 5 ) {
							 digit6.setText(password.substring(i, i + 1));
						 }
					 else
						 if( i == 6 ) {
							 digit7.setText(password.substring(i, i + 1));
						 }
					 else
						 if( i == 7 ) {
							 digit8.setText(password.substring(i, i + 1));
						 }
				 }
				 else
					 if( UIPasswordActivity.PASSWORD_LENGTH == 6 ) {
						 if( i == 0 ) {
							 digit1.setText(password.substring(i, i + 1));
						}
						 else
							 if( i == 1 ) {
								 digit2.setText(password.substring(i, i + 1));
							}
						 else
							 if( i == 2 ) {
								 digit3.setText(password.substring(i, i + 1));
							 }
						 else
							 if( i == 3 ) {
								 digit4.setText(password.substring(i, i + 1));
							 }
						 else
							 if( i == 4 ) {
								 digit5.setText(password.substring(i, i + 1));
							 }
						 else
							 if( i == 5 ) {
								 digit6.setText(password.substring(i, i + 1));
							 }
					 }
			 }
		 // Clear the positions beyond the current input length.
			 if( UIPasswordActivity.PASSWORD_LENGTH > 6 ) {
				 if( password.length() < 8 ) {
					 digit8.setText("");
				}
				if( password.length() < 7 ) {
					 digit7.setText("");
				}
			}
			if( password.length() < 6 ) {
				 digit6.setText("");
			}
			if( password.length() < 5 ) {
				 digit5.setText("");
			}
			if( password.length() < 4 ) {
				 digit4.setText("");
			}
			if( password.length() < 3 ) {
				 digit3.setText("");
			}
			if( password.length() < 2 ) {
				 digit2.setText("");
			}
			if( password.length() < 1) {
				 digit1.setText("");
			}		
			// Validate once the full length has been entered.
			if (password.length() >= UIPasswordActivity.PASSWORD_LENGTH) {
				validatePassword();
			}
	}
	
	/**
	 * Show keyboard.
	 */
	private void showKeyboard() {
		logger.log(TextUtil.decode(""));
		// Reapplies the always-visible mode and moves focus to the hidden field before asking the
		// input method to show, so typed characters land in that field.
		this.getWindow().setSoftInputMode(UIPasswordActivity.SOFT_INPUT_MODE);
		passwordInput.requestFocus();
		InputMethodManager inputMgr = (InputMethodManager)getSystemService( StringDecoder.decode("") );
		inputMgr.showSoftInput(passwordInput, 0);
		
	}
	
	/**
	 * Slides a three-character window over the password and returns true on the first window that
	 * matches any of four patterns. A 6-character password has windows starting at 0 to 3, four in
	 * all. A password under 3 characters never enters the loop and counts as not weak.
	 */
	private boolean hasWeakPattern(String password)
	{
		String straight1 = TextUtil.decode("");
		String straight2 = StringDecoder.decode("");
		String limited1 = TextUtil.decode("");
		String limited2 = StringDecoder.decode("");
		boolean isWeak = false;
		
		// Checks every run of three consecutive characters.
		for(int pos = 0; pos < password.length()-2; pos++)
		{
			int curTailIdx = pos;
			if(password.substring(curTailIdx, curTailIdx + 3).matches(straight1) == true)
			{
				isWeak = true;
				break;
			}
			
			if(password.substring(curTailIdx, curTailIdx + 3).matches(straight2) == true)
			{
				isWeak = true;
				break;
			}

			if(password.substring(curTailIdx, curTailIdx + 3).matches(limited1) == true)
			{
				isWeak = true;
				break;
			}

			if(password.substring(curTailIdx, curTailIdx + 3).matches(limited2) == true)
			{
				isWeak = true;
				break;
			}
		}
		
		return isWeak;
	}
	
	/**
	 * Verify the password string.
	 */
	 private void validatePassword()
		 {
		 	/*
		 	 * Patterns used for the format checks.
		 	 */
		 	 String s1 = TextUtil.decode("");
			 String s2 = StringDecoder.decode("");
			 String s3 = TextUtil.decode("");
			 String s4 = StringDecoder.decode("");
			 String s5 = TextUtil.decode("");
			 String s6 = StringDecoder.decode("");
			 String s7 = TextUtil.decode("");
			 String s8 = StringDecoder.decode("");
			 String s9 = TextUtil.decode("");
			 String s10 = StringDecoder.decode("");
			 String s11 = TextUtil.decode("");
			 String s12 = StringDecoder.decode("");
			 String s13 = TextUtil.decode("");
			 // Records whether the password passed the base format check. It starts false, so a
			 // failed strict or complex count leaves the password rejected.
			 Boolean b1 = false;


		 
		 /** 
		  * Read a character string.
		  */
		 String password = passwordInput.getText().toString();
		 logger.log( StringDecoder.decode(""));


			 // With six positions the first three patterns are replaced before any check uses
			 // them.
			 if (PASSWORD_LENGTH == 6) {
				 s1 = TextUtil.decode("");
				 s2 = StringDecoder.decode("");
				 s3 = TextUtil.decode("");
			 }


		
		 // Strict presets one to five and complex presets one to five (the long presets are not in
		 // this list) replace patterns s2 to s6. They then require a match on all three of s7, s8
		 // and s9, while other presets only need s1.
		 if( AppPreset.isStrictPresetOne() == true || AppPreset.isStrictPresetTwo() == true ||
			 AppPreset.isStrictPresetThree() == true || AppPreset.isStrictPresetFour() == true || 
			 AppPreset.isStrictPresetFive() == true || AppPreset.isComplexPresetOne() == true ||
			 AppPreset.isComplexPresetThree() == true || AppPreset.isComplexPresetFour() == true ||
				 AppPreset.isComplexPresetTwo() == true || AppPreset.isComplexPresetFive() == true )
		{
				  StringDecoder.decode("");
				  s2 = TextUtil.decode("");
				  s3 = StringDecoder.decode("");
				  s4 = TextUtil.decode("");
				  s5 = StringDecoder.decode("");
				  s6 = TextUtil.decode("");

				// All three patterns must match.
				int patternMatchCount = 0;
				
				if(password.matches(s7) == true)
				{
					patternMatchCount += 1;
				}
				
				if(password.matches(s8) == true)
				{
					patternMatchCount += 1;
				}
				
				if(password.matches(s9) == true)
				{
					patternMatchCount += 1;
				}
				
				// Example: matching s7 and s9 but not s8 gives a count of 2, so b1 stays false and
				// the format toast is shown.
				if(patternMatchCount == 3)
				{
					b1 = true;
				}
		}
		else {
			 b1 = password.matches(s1);
		}

		if(b1 == true)
		{
			// Strict presets reject a password that matches any of s2 to s6, contains a weak
			// three-character run, or is already in the password history. Only a password that
			// clears every test is dispatched.
			if(AppPreset.isStrictPresetOne() == true || AppPreset.isStrictPresetTwo() == true ||
					 AppPreset.isStrictPresetThree() == true || AppPreset.isStrictPresetFour() == true || 
					 AppPreset.isStrictPresetFive() == true) {
				if(!password.matches(s2) && !password.matches(s3) &&
						 !password.matches(s4) && !password.matches(s5) &&
						 !password.matches(s6) && !this.hasWeakPattern(password) &&
						 !Password.isInHistory(context, password))
				{
					dispatchPassword(password);
				}
				else
				{
					Toast msgToast = null;
					if (PASSWORD_LENGTH == 6) {
						msgToast = Toast.makeText(context, getResources()
								.getString(R.string.valid_password_format_6chars), Toast.LENGTH_LONG);
					} else {
						msgToast = Toast.makeText(context, getResources()
								.getString(R.string.valid_password_format), Toast.LENGTH_LONG);
					}
					msgToast.setGravity(Gravity.CENTER, 0, 0);
					msgToast.show();
				}
			}
			else {
				// All other presets, the complex ones included, reject only on s2 or s3. Anything
				// else is dispatched.
				if(password.matches(s2) || password.matches(s3))
				{
					Toast msgToast = null;
					if( PASSWORD_LENGTH == 6 ) {
						msgToast = Toast.makeText(context, getResources()
								.getString(R.string.valid_password_format_6chars), Toast.LENGTH_LONG);
					} 
					else {
						msgToast = Toast.makeText(context, getResources()
								.getString(R.string.valid_password_format), Toast.LENGTH_LONG);
					}
					msgToast.setGravity(Gravity.CENTER, 0, 0);
					msgToast.show();
				}
				else
				{
					dispatchPassword(password);
				}
			}
	}
	else
	{
		// The base format check failed. The hint is chosen by PASSWORD_LENGTH: the 6-character
		// text for 6, the general one otherwise. The field is not cleared here.
		Toast msgToast = null;
		if( PASSWORD_LENGTH == 6 ) {
			msgToast = Toast.makeText(context, getResources()
					.getString(R.string.valid_password_format_6chars), Toast.LENGTH_LONG);
		} 
		else {
			msgToast = Toast.makeText(context, getResources()
					.getString(R.string.valid_password_format), Toast.LENGTH_LONG);
		}
		msgToast.setGravity(Gravity.CENTER, 0, 0);
		msgToast.show();
	}
}

	 
	// Registers a new password: first entry, then confirmation.
	private void confirmPassword(String  password)
	{
		// The first call stores the entry and asks for it again. The second call compares it with
		// the stored one and, on a match, saves it and leaves the screen.
		logger.log( TextUtil.decode(""));
		if(awaitingReinput == false)
		{
			firstPassword = password;
			awaitingReinput = true;
			// Emptying the field and refreshing the digits blanks every box, so the confirmation
			// starts at position one.
			passwordInput.setText("");
			
			
			this.showDigits();
			Toast msgToast = null;
			if( AppPreset.getUiType().equals(StringDecoder.decode("")) ) {		
				titleView.setText(getResources().getString(R.string.password_re));
				msgToast = Toast.makeText(context, getResources().getString(R.string.password_re), Toast.LENGTH_LONG);
			} else {
				messageView.setText(getResources().getString(R.string.ui02_password_reinput_message));
				msgToast = Toast.makeText(context, getResources().getString(R.string.ui02_password_reinput_message), Toast.LENGTH_LONG);
			}
			msgToast.setGravity(Gravity.CENTER, 0, 0);
			msgToast.show();
		}
		else
		{
			// On a mismatch the first entry and the flag stay as they are, so every later entry is
			// compared with the same first entry.
			if (firstPassword.equals(password)) {
			
				// Saved as the current password, then added to the history. validatePassword
				// checks that history for the strict presets, so this password cannot be
				// registered again under them.
				Password.setPassword(context, password); 	

				Password.addToHistory(context, password);  
				Toast msgToast = Toast.makeText(context, getResources()
						.getString(R.string.password_new_finish), Toast.LENGTH_LONG);
				msgToast.setGravity(Gravity.CENTER, 0, 0);
				msgToast.show();
			
				// Mode 0 makes the next entry on this screen a verification. The screen is
				// unlocked and entry marked finished before navigation.
				Password.setMode(context, 0);

				Password.setUnlocked(context, true); 
				Password.setInputInProgress(context, false);
						
				// Pending configuration is applied only under a security preset, and only after
				// the new password is saved.
				if( AppPreset.isSecurityPreset() == true && ConfigManager.isConfigUpdatePending(context) ) {
					ConfigManager.applyPendingConfig(context);
				}

				// Notifies the API model only when the service reference is set and an API-sync or
				// security preset is active.
				if( recorderService != null && (AppPreset.isApiSyncPreset() ||
						AppPreset.isSecurityPreset()) ) {
					assert( recorderService.getApiModel() != null );
					recorderService.getApiModel().notifyPasswordRegistered(this);
				}

				// Opens the main screen for one UI type or the UI02 top menu for the other, with
				// flags that clear activities above it. The UI02 path also clears the task and
				// plays a slide transition after finish.
				if( AppPreset.getUiType().equals(TextUtil.decode("")) ) {
					Intent uimainIntent = new Intent(UIPasswordActivity.this,
							UIMainActivity.class);
					uimainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
							Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(uimainIntent);
					this.finish();
				} else {
					Intent uimainIntent = new Intent(UIPasswordActivity.this,
							UI02TopMenuActivity.class);
					uimainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
							Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
							Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(uimainIntent);
					this.finish();
					overridePendingTransition(R.anim.ui02_viewtransright_in, R.anim.ui02_viewtransleft_out);					
				}
			}
			
			else
			{
				Toast msgToast = Toast.makeText(context, getResources()
						.getString(R.string.valid_password_wrong), Toast.LENGTH_LONG);
				msgToast.setGravity(Gravity.CENTER, 0, 0);
				msgToast.show();
			}
		}
	}
	/**
	   * Password matching
	   */
	private boolean checkPasswordMatch(String password )
	{	
		boolean isValidPassword = true;
		/** 
		 * Check password.
		 */
		logger.log( StringDecoder.decode(""));
		if(Password.getPassword(context).equals(password) == false)
		{

			Toast msgToast = Toast.makeText(context, getResources().getString(R.string.password_wrong), Toast.LENGTH_LONG);
			msgToast.setGravity(Gravity.CENTER, 0, 0);
			msgToast.show();
			isValidPassword = false;
		}
		return isValidPassword;
	}
    /**
     * Verify the password.
     */
	private void verifyPassword(String  password)
	{
		logger.log( TextUtil.decode(""));
		if(Password.getPassword(context).equals(password) == true)
		{
			Toast msgToast = Toast.makeText(context, getResources().getString(R.string.password_finish), Toast.LENGTH_LONG);
			msgToast.setGravity(Gravity.CENTER, 0, 0);
			msgToast.show();
		
			Password.setMode(context, 0);
			// A correct entry deletes the persisted failure count, so the lock count restarts from
			// zero. This is the only place in this class that resets it.
			PreferenceManager.getDefaultSharedPreferences(context).edit().remove("password_failed_attempts").commit();

			Password.setUnlocked(context, true); 
			Password.setInputInProgress(context, false);
			// In one UI type the main screen opens and this activity finishes. In the other, the
			// screen stays open, hides the keyboard and moves the tracker to mode 516.
			if( AppPreset.getUiType().equals(StringDecoder.decode("")) ) {		

				Intent uimainIntent = new Intent(UIPasswordActivity.this,
						UIMainActivity.class);
				uimainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
						Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(uimainIntent);
	
				this.finish();
			} else {
				InputMethodManager inputMgr = (InputMethodManager) getSystemService(TextUtil.decode(""));
				inputMgr.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
				if (stateTracker != null) {
					stateTracker.setMode(516);
				}
			}
		}
		else
		{
			// A wrong entry always shows a toast. Failures are counted only under the security
			// preset combined with one of the listed presets.
			Toast msgToast = Toast.makeText(context, getResources().getString(R.string.valid_password_wrong), Toast.LENGTH_LONG);
			msgToast.setGravity(Gravity.CENTER, 0, 0);
			msgToast.show();
			
			// These presets lock after too many failed attempts.
			if( AppPreset.isSecurityPreset() && (AppPreset.isStrictPresetOne() == true ||
					AppPreset.isStrictPresetTwo() == true || AppPreset.isStrictPresetThree() == true || 
				 		 AppPreset.isStrictPresetFour() == true || AppPreset.isStrictPresetFive() == true || 
					 	 AppPreset.isComplexPresetOne() == true || AppPreset.isComplexPresetTwo() == true ||
					 	 AppPreset.isLongPresetOne() == true || AppPreset.isLongPresetTwo() == true ||
					 	 AppPreset.isComplexPresetThree() == true || AppPreset.isComplexPresetFour() == true ||
				AppPreset.isComplexPresetFive() == true) ) {
				// Counted in the settings, so that leaving and opening the screen again starts no new count.
				failedAttempts = PreferenceManager.getDefaultSharedPreferences(context).getInt("password_failed_attempts", 0) + 1;
				// The count is read, increased by one and written back with commit, so it survives
				// reopening the screen. Example: a stored 4 becomes 5, which reaches
				// MAX_FAILED_ATTEMPTS and locks.
				PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("password_failed_attempts", failedAttempts).commit();
				
				// Every further failure at or above the limit sets the lock again and shows the
				// dialog again.
				if (failedAttempts >= MAX_FAILED_ATTEMPTS) {
					ConfigManager.setLocked(context, true);		
					UIPasswordActivity.this.showLockDialog();
			
				}
			}
		}
	}
	
	
	/**
	 * Lock notice that back cannot cancel. Its only button is handled by a PasswordCancelListener
	 * built with this activity.
	 */
	private void showLockDialog()
	{
		  logger.log( StringDecoder.decode(""));
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		  builder.setMessage(getResources().getString(R.string.password_worng_lock))
		           .setCancelable(false)
		           .setTitle(this.getResources().getString(R.string.app_name))
		           .setNeutralButton(getResources().getString(R.string.positive), new PasswordCancelListener(this));
		  AlertDialog dialog = builder.create();
		  dialog.show();
	}
	
	/**
	 * Marks the screen unlocked without a password check, finishes, and starts the main screen or
	 * the UI02 top menu by UI type. The UI02 path sets its slide transition before starting the
	 * menu.
	 */
	private void returnToMain()
	{
		logger.log( StringDecoder.decode(""));
		Password.setUnlocked(context, true);

		this.finish();
		if( AppPreset.getUiType().equals(TextUtil.decode("")) ) {
			Intent intent = new Intent(UIPasswordActivity.this, UIMainActivity.class);
			startActivity(intent);
		}
		else {
			overridePendingTransition(R.anim.ui02_viewtransright_in, R.anim.ui02_viewtransleft_out);
			Intent intent = new Intent(UIPasswordActivity.this, UI02TopMenuActivity.class);
			startActivity(intent);
		}
	}
		
	/**
	  Hands the password to the handler for the current mode.
	 */
	private void dispatchPassword(String  password)
	{
		// The stored mode picks the handler: 0 verifies against the saved password, 1 registers a
		// new one, and 3 checks before configuration. Any other value does nothing and leaves the
		// input as entered.
		int mode = Password.getMode(context);
logger.log( StringDecoder.decode(""));
	
		if (mode == 0) {
			verifyPassword(password);
		} else if (mode == 1) {
			confirmPassword(password);
		} else if (mode == 2) {
			// Mode 2 needs no action here.
		} else if (mode == 3) {
			confirmConfigPassword(password);
		}
	}
	/**
	   *  Checks the password before entering the configuration.
	   */
	private void confirmConfigPassword(String  password)
	{
		// Compares with the saved password. Unlike verifyPassword, a wrong entry here only shows a
		// toast and adds nothing to the failure count.
		logger.log( TextUtil.decode(""));
		if(Password.getPassword(context).equals(password) == true)
		{
			Toast msgToast = Toast.makeText(
					context,
					getResources().getString(
							R.string.message_setting_config_password_success),
					Toast.LENGTH_LONG);
			msgToast.setGravity(Gravity.CENTER, 0, 0);
			msgToast.show();
			
			// The mode stays 3 after success, and the main screen opens whatever the UI type.
			Password.setMode(context, 3);
			Password.setInputInProgress(context, false);
			Intent uimainIntent = new Intent(UIPasswordActivity.this,
					UIMainActivity.class);
			uimainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
					Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(uimainIntent);

			this.finish();
		}
		else
		{
			Toast msgToast = Toast.makeText(context, getResources().getString(R.string.valid_password_wrong), Toast.LENGTH_LONG);
			msgToast.setGravity(Gravity.CENTER, 0, 0);
			msgToast.show();
		}
	}
	

}
