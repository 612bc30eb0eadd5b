package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenvadex.smartlogplus.Svc.DataManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.memory.RecordPopUp;
import com.zenvadex.smartlogplus.receievers.BootStateReceiver;

import java.io.File;

import app.ui.ContextHelper;
import app.ui.DensityUtils;
import app.ui.Logger;
import app.ui.PermissionHelper;
import app.ui.PreferenceStore;
import util.RootAlertListener;
import app.ui.SplashAnimationListener;
import app.ui.SplashRunnable;
import app.ui.StringXorDecoder2;

public class UI02SplashScreenActivity extends Activity {
	public static final String splashTextI = StringXorDecoder2.xorDecode("");
	public static final String splashTextB = ContextHelper.decode("");
	public static final String splashTextC = StringXorDecoder2.xorDecode("");
	public static final String splashTextM = ContextHelper.decode("");
	public static final String splashTextG = StringXorDecoder2.xorDecode("");
	public static final String splashTextZ = ContextHelper.decode("");
	public static final String splashTextP = StringXorDecoder2.xorDecode("");
	public static final String splashTextF = ContextHelper.decode("");
	public static final String splashTextW = StringXorDecoder2.xorDecode("");
	public static final String splashTextD = ContextHelper.decode("");
	public static final String splashTextT = StringXorDecoder2.xorDecode("");
	public static final String splashTextMa = ContextHelper.decode("");
	public static final String splashTextB2 = StringXorDecoder2.xorDecode("");
	public static final String splashTextV = ContextHelper.decode("");
	public static final String splashTextU = StringXorDecoder2.xorDecode("");
	public static final String splashTextE = ContextHelper.decode("");
	public static final String splashTextH = StringXorDecoder2.xorDecode("");
	public static final String splashTextL = ContextHelper.decode("");
	public static final String splashTextR = StringXorDecoder2.xorDecode("");
	public static final String splashTextGa = ContextHelper.decode("");
	public static final String splashTextK = StringXorDecoder2.xorDecode("");
	public static final String splashTextVa = ContextHelper.decode("");
	public static final String splashTextKa = StringXorDecoder2.xorDecode("");
	public static final String splashTextA = ContextHelper.decode("");
	public static final String splashTextFa = StringXorDecoder2.xorDecode("");
	public static final String splashTextLa = ContextHelper.decode("");
	public static final String splashTextN = StringXorDecoder2.xorDecode("");
	public static final String externalStorageRoot = "" + Environment.getExternalStorageDirectory();
	public static BootStateReceiver bootReceiver = null;
	private long introDelay = 2200;
	private long splashDelay = 3000;
	private AppPreset appPreset = new AppPreset(this);	
	public Logger logger = Logger.getInstance();
	
	private File[] toFiles(String[] paths) {
		File[] files = new File[paths.length];
		int i = 0;
		int index = 0;
		while(i < paths.length) {
			File file = new File(paths[index]);
			files[index] = file;
			i++;
			index++;
		}
		return files;
	}
	
	public String[] rootBinaryPaths = new String[] {ContextHelper.decode(""),
													StringXorDecoder2.xorDecode(""),
													ContextHelper.decode(""),
													StringXorDecoder2.xorDecode(""),
													ContextHelper.decode(""),
													StringXorDecoder2.xorDecode(""),
													ContextHelper.decode(""),
													StringXorDecoder2.xorDecode(""),
													ContextHelper.decode(""),
													StringXorDecoder2.xorDecode(""),
													ContextHelper.decode(""),
													StringXorDecoder2.xorDecode(""),
													ContextHelper.decode(""),
													StringXorDecoder2.xorDecode(""),
													ContextHelper.decode(""),
													StringXorDecoder2.xorDecode(""),
													ContextHelper.decode(""),
													StringXorDecoder2.xorDecode(""),
													ContextHelper.decode(""),
													StringXorDecoder2.xorDecode("")};
	
	public String[] rootPackageNames = new String[] {ContextHelper.decode(""),
													StringXorDecoder2.xorDecode(""),
													ContextHelper.decode(""),
													StringXorDecoder2.xorDecode(""),
													ContextHelper.decode(""),
													StringXorDecoder2.xorDecode(""),
													ContextHelper.decode("")};
	
	public Animation.AnimationListener animationListener = new SplashAnimationListener(this);
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // reset the stored preset settings
        new AppPreset(this).refresh();
    	
    	logger.log(ContextHelper.decode(""));
    	
		// Register the boot receiver once
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(StringXorDecoder2.xorDecode(""));
			if(bootReceiver == null) {
				bootReceiver = new BootStateReceiver();
				
				//Bootup action listener
				registerReceiver(bootReceiver, filter);
			}
		}
        
		// Ask for Storage permissions
		if(PermissionHelper.ensurePermissions(UI02SplashScreenActivity.this)) {
			// go to next screen if allowed
			routeToNextScreen(UI02SplashScreenActivity.this);
		}
 		
		// Check if "Ignore battery optimisation" is enabled
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			if ((AppPreset.isPresetStored()) && (isBatteryOptimizationIgnored()==false)) {
				requestBatteryOptimizationExemption();
			}
		}
  	
		// -if recording is enabled
		if ((AppPreset.isPresetStored()) && (AppPreset.isRecordingEnabled())) {
			// Get the intent that started this activity
			Intent intent = getIntent();
			// check the extra
			if(intent != null) {
				String callerProcess = intent.getStringExtra(ContextHelper.decode(""));
				if (!TextUtils.isEmpty(callerProcess)) {
					// Set to storage
					PreferenceStore.setStringPreference(UI02SplashScreenActivity.this,StringXorDecoder2.xorDecode(""),callerProcess);
				}
				
				logger.log(ContextHelper.decode("") +
						callerProcess);
			}
		}	  		
    }

	private boolean isDeviceRooted() {
    	boolean result = false;
    	boolean rootRequest = false;
    	
        try {
			Process rootConnection = Runtime.getRuntime().exec(StringXorDecoder2.xorDecode(""));
			result = true;
			rootRequest = true;
		} catch (Exception e) {}
        
        // did not work. From that on try several alternatives.
        // Check if binaries exists
        if (!rootRequest) {	
        	rootRequest = anyFileExists(toFiles(rootBinaryPaths));
        }
        
		// Check if root package has been installed.
		if (!rootRequest) {			
			rootRequest = isAnyRootPackageInstalled(rootPackageNames);
		}
		
		new StringBuilder().append(ContextHelper.decode("")).append(rootRequest).toString();
	
		// If rooting is enabled then show message
		if (rootRequest) {
			Toast.makeText(this, this.getResources().getString(R.string.rooting_is_enabled), Toast.LENGTH_SHORT).show();
			// Alert to the user.
			new AlertDialog.Builder(this)
			.setTitle(StringXorDecoder2.xorDecode(""))
			.setMessage(this.getResources().getString(R.string.rooting_is_enabled))
			.setCancelable(false) // To ignore back button.
			.setPositiveButton(ContextHelper.decode(""),
					new RootAlertListener(this))
			.show();  	
		}	
		
    	return rootRequest;
    }

    // Set if files is found
    private boolean anyFileExists(File... files) {
        boolean fileFound = false;

        for (File file : files) {
            if (file == null) continue;

            if (file.exists() && file.isFile()) {
                fileFound = true;
                break;
            }
        }

        return fileFound;
    }
    
    private boolean isAnyRootPackageInstalled(String[] rootPackageNames) {
		boolean result = false;
        for (String rootPackage : rootPackageNames) {
			try {
				PackageInfo info = getPackageManager().getPackageInfo(rootPackage.trim(), PackageManager.GET_META_DATA);
				if (info.applicationInfo != null) {
					return true;
				}
			} catch (PackageManager.NameNotFoundException e) {}
        }
		return result;
    }
    
    public static void openLoginScreen(UI02SplashScreenActivity activity) {
		activity.openLoginScreen();
	}
	
	public static void animateIconOutline(UI02SplashScreenActivity activity) {
		activity.animateIconOutline();
	}
	
	private void routeToNextScreen(Context context) {
		try {
			// reset the stored preset settings
			appPreset.refresh();
	
			// Stop here on a rooted device when a preset is stored.
			if (isDeviceRooted()) {
				 if (AppPreset.isPresetStored()) {
					 return;
				 }
			};
	
			ConfigManager.initPresetSettings(context);
			if ("".equals(ConfigManager.readLevel(context))) {
				// reset from base
				ConfigManager.resetAllSlots(context);
			} else {
				// reset slots from prefs
				ConfigManager.resetAllSlotsFromPrefs(context);
			}
	
			// Check the free storage space
			DataManagerSvc.checkFreeSpace(context);
	
			if (AppPreset.isPresetMode()) {	
				logger.log(StringXorDecoder2.xorDecode(""));
			
				if (!RecordPopUp.getPopupNow(this)) {
					logger.log(ContextHelper.decode(""));
					
					if (!context.getPackageName().contains(StringXorDecoder2.xorDecode(""))) {
						// turn on debugging
						Logger.setEnabled(true);  
					}			
					if (AppPreset.getPresetName().equals(ContextHelper.decode(""))) {
						logger.log(StringXorDecoder2.xorDecode(""));
						ConfigManager.saveWifiFlag(context, true);	 
			    		
			    		// start UI directly if no password.
			    		if (!"".equals(Password.getPasswordValue(context))) {
			    			logger.log(ContextHelper.decode(""));
			    			
			    			if (Password.isPasswordSetFor(context, Password.TYPE_LAUNCHING)) {
			    				logger.log(StringXorDecoder2.xorDecode(""));
			    				Password.setStoredIndex(context, 0);
			    				startActivity(new Intent(context, UIPasswordActivity.class));
			    			} else { 
			    				logger.log(ContextHelper.decode(""));
			        			Intent intent = new Intent(UI02SplashScreenActivity.this, UIMainActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				        		startActivity(intent);
				        		finish();
			    			}		    			
			    		} else {		    	
			    			// No password has been set -> Show main activity
			    			logger.log(StringXorDecoder2.xorDecode(""));
			    			
		    				Intent intent = new Intent(UI02SplashScreenActivity.this, UIMainActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				        	startActivity(intent);			    			
				        	finish();
			    		}
						
					} else { //Top menu activity	 
			    		logger.log(ContextHelper.decode(""));
						ConfigManager.saveWifiFlag(context, true);	    		  
			    		
			    		// start UI directly if no password.
			    		if (!"".equals(Password.getPasswordValue(context))) {
			    			logger.log(StringXorDecoder2.xorDecode(""));
			    			
			    			if (Password.isPasswordSetFor(context, Password.TYPE_LAUNCHING)) {
			    				logger.log(ContextHelper.decode(""));
			    				Password.setStoredIndex(context, 0);
			    				startActivity(new Intent(context, UIPasswordActivity.class));
			    			} else { 
			    				logger.log(StringXorDecoder2.xorDecode(""));
			    				Intent intent = new Intent(UI02SplashScreenActivity.this, UI02TopMenuActivity.class);
			    				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						    	startActivity(intent);
						    	overridePendingTransition(R.anim.ui02_splash_screen_fade_out, 0);
				    			finish();
	    					}		    			
			    		} else {		    	
			    			// No password has been set -> Show top menu activity
				    		logger.log(ContextHelper.decode(""));
							
		    				Intent intent = new Intent(UI02SplashScreenActivity.this, UI02TopMenuActivity.class);
		    				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					    	startActivity(intent);
					    	overridePendingTransition(R.anim.ui02_splash_screen_fade_out, 0);
			    			finish();
			    		}			
					}							
				} else {		
					// a popup is in place. Start popup and quit this one.
					logger.log(StringXorDecoder2.xorDecode(""));
					Intent intent = new Intent(UI02SplashScreenActivity.this, UIMainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Finishes all old activities
					startActivity(intent);
					finish();
				}
				
			} else {
				logger.log(ContextHelper.decode(""));
				if (!RecordPopUp.getPopupNow(this)) {	
					if (AppPreset.getPresetName().equals(StringXorDecoder2.xorDecode(""))) {
						Intent intent = new Intent(UI02SplashScreenActivity.this, UILoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				        startActivity(intent);
				        finish();
			        } else {	
						overridePendingTransition(0, R.anim.ui02_splash_screen_fade_out);			
						requestWindowFeature(Window.FEATURE_NO_TITLE);					
						setContentView(R.layout.ui02_activity_splash_screen);
		        	
						// Show splash screen or jump directly into login if preferences tells so.
			        	if (AppPreset.isAutoStart() && AppPreset.isPresetStored()) {
			        		openLoginScreen();
			        	} else { 			        									
							new Handler().postDelayed(new SplashRunnable(UI02SplashScreenActivity.this), splashDelay);	        		
			        	}		        	
			        }								
				} else { // a popup is in place -> start popup
					Intent intent = new Intent(UI02SplashScreenActivity.this, UIMainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Finishes all old activities
					startActivity(intent);
					finish();
				}			
			}
		} catch (Exception e) {
			Intent intent = new Intent(UI02SplashScreenActivity.this, UILoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(intent);
	        finish();		
		}
	}
	
	private void openLoginScreen() {
    	Intent intent = new Intent(UI02SplashScreenActivity.this, UILoginActivity.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);  	
    	startActivity(intent);
    	overridePendingTransition(0, R.anim.ui02_splash_screen_fade_out);
    	finish();
    }
	
    private void animateIconOutline() {
    	final ImageView outlineIconView = (ImageView)findViewById(R.id.ui02_icon_outline);
    	final RelativeLayout splashScreenLayoutView = (RelativeLayout)findViewById(R.id.ui02_splash_screen_layout);
    	
    	DisplayMetrics dm = new DisplayMetrics(); 
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
    	int actionBarHeight = screenHeight - (splashScreenLayoutView.getMeasuredHeight()); 
		
		int [] outlineIconViewLocation = {0, 0}; 
		outlineIconView.getLocationOnScreen(outlineIconViewLocation);
		    		
		// Horizontal center of the outline icon
		int displayWidth = dm.widthPixels; 
		int newLocationX = displayWidth / 2;
		newLocationX = newLocationX - (outlineIconView.getMeasuredWidth() / 2);
		
		int displayHeight = dm.heightPixels; 
		int newLocationY = displayHeight / 2;
		newLocationY = newLocationY - (outlineIconView.getMeasuredHeight()); 
		
		// Creating the animation
        TranslateAnimation slide = new TranslateAnimation(0, 0, 0, newLocationY - DensityUtils.toPx(this, 15));
        slide.setDuration(500);
        slide.setAnimationListener(animationListener);
        slide.setFillAfter(true);
        slide.setInterpolator(new DecelerateInterpolator(1.5f));
        
        // Start the animation
        outlineIconView.startAnimation(slide);			    	
    }
	
    @Override
    public void finish() {
    	super.finish();
    	overridePendingTransition(0, R.anim.ui02_splash_screen_fade_out);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        logger.log(StringXorDecoder2.xorDecode("")
        + requestCode + 
        ContextHelper.decode("")
        + permissions.toString() + 
        StringXorDecoder2.xorDecode("")
        + grantResults.toString());
        
        if (PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)) {
        	// Permissions was OK, continue
        	logger.log(ContextHelper.decode(""));
        	routeToNextScreen(this);

    		// Check if "Ignore battery optimisation" is enabled
    		if (android.os.Build.VERSION.SDK_INT >= 23) {
    			if ((AppPreset.isPresetStored()) && (isBatteryOptimizationIgnored()==false)) {
    				requestBatteryOptimizationExemption();
    			}
    		}
        }
    }

    private void requestBatteryOptimizationExemption() {
	    Intent intent = new Intent( StringXorDecoder2.xorDecode(""));
	    intent.setData(Uri.parse(ContextHelper.decode("") + getPackageName()));
	    startActivity(intent);
    }

    /**
     * @return true if the application will not be restricted in any way.
     */
    private boolean isBatteryOptimizationIgnored() {
    	/* API level 23 */
		final PowerManager powerManager = (PowerManager) getSystemService(ContextHelper.decode(""));
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			&& powerManager.isIgnoringBatteryOptimizations(getPackageName());
	}
}
