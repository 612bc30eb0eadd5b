/*
 * Drives the animated login screen on top of LoginAnimator. onReady hides the icon frame, the
 * auto_login_id view, the login button and the outline, then calls stopPendingTask.
 * stopPendingTask looks up the views, starts the app-name and light-effect animations and runs
 * retryTask once. Event 258 from the attached timer reruns that same setup. Other classes reach
 * the step counter, views and handler through static accessors. stopPendingTask must run before
 * startBlink or showLoginScreen, because it alone assigns handler3 and blinkAnimation4.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;

public class LoginScreen extends LoginAnimator {

	/**
	 * Step counter that other classes read and change through getStep, setStep and incrementStep.
	 * It starts at 0.
	 */
	private int animationStep = 0;
	private Logger logger = Logger.getInstance();

	private ImageView lightEffectIcon;
	private ImageView selectEffectLayer;
	/**
	 * Stored by setClickListener and returned by getClickListener. It stays null until set.
	 */
	public View.OnClickListener clickListener2 = null;

	private TextView appNameView2;

	private ImageView recIcon;

	private ResizeAnimation frameAnimation;

	private ResizeAnimation lightAnimation;

	private ResizeAnimation outlineAnimation;

	/**
	 * Created in stopPendingTask. showLoginScreen cancels retryTask on it, so that call needs
	 * stopPendingTask to have run.
	 */
	private Handler handler3;

	/**
	 * Loaded in stopPendingTask and played on selectEffectLayer by startBlink. When it ends,
	 * AnimationEndListener is notified.
	 */
	private Animation blinkAnimation4;

	public LoginScreen(Activity activity, int layoutResId) {
		super(activity, layoutResId);

		logger.log(ViewFactory.xorString(""));
	}

	/**
	 * This field initializer runs after super(...) returns and before the rest of the constructor
	 * body, handing this instance to the runnable. stopAnimations runs it directly.
	 */
	public Runnable retryTask = new RecIconBlinkRunnable(this);

	/**
	 * Reapplies the base colour to the app name and the login button, and the white tint to the
	 * select-effect layer, as stopPendingTask does. It looks the views up again, so it does not
	 * depend on the fields already being set.
	 */
	@Override
	public void onDestroy() {

		logger.log(DeviceUtils2.xorDecode(""));
		
		int colorBase = activity.getResources().getColor(R.color.ui02_color_base_component);
		
		appNameView2 = (TextView)activity.findViewById(R.id.ui02_login_app_name);
		appNameView2.setTextColor(colorBase);
		
		ImageView loginView = (ImageView)activity.findViewById(R.id.btn_login);
		loginView.setColorFilter(colorBase);
		
		selectEffectLayer = (ImageView)activity.findViewById(R.id.ui02_btn_login_select_effect_layer);
		// 0xffffffff is opaque white in ARGB.
		selectEffectLayer.setColorFilter(0xffffffff);
	}

	@Override
	public void onReady() {
		
		logger.log(ViewFactory.xorString(""));

		View animContainer = activity.findViewById(R.id.ui02_login_icon_frame);
		View animLightEffect = activity.findViewById(R.id.auto_login_id);
		View animButton = activity.findViewById(R.id.btn_login);
		
		// Hidden before stopPendingTask builds the animations, so these views stay out of sight
		// during the intro.
		animContainer.setVisibility(View.GONE);
		animLightEffect.setVisibility(View.GONE);
		animButton.setVisibility(View.GONE);
		
		ImageView animOutline = (ImageView)activity.findViewById(R.id.ui02_icon_outline);
		animOutline.setVisibility(View.GONE);
		
		this.stopPendingTask();
	}

	@Override
	public void onEvent(int eventId) {
		// Only event 258 is acted on. It reruns the whole setup, which also replaces handler3 and
		// blinkAnimation4. Events 259 and 260, registered in attachTo, reach the default branch
		// and do nothing.
		switch (eventId) {
		case 258:
			this.stopPendingTask();
			break;
		default:
			break;
		}
	}

	@Override
	public void onStart() {
		
		logger.log(DeviceUtils2.xorDecode(""));

		super.onStart();
	}

	@Override
	public void onStop() {
		
		logger.log(ViewFactory.xorString(""));
		super.onStop();
	}

	private void playIntro(View[] animViews) {
		
		this.frameAnimation.setDuration(250);
		this.lightAnimation.setDuration(250);
		this.outlineAnimation.setDuration(250);

		ViewAnimationController aniController0 = new ViewAnimationController(animViews[0], true, false);
		ViewAnimationController aniController1 = new ViewAnimationController(animViews[1], true, false);
		ViewAnimationController aniController2 = new ViewAnimationController(animViews[2], true, false);

		aniController0.addAnimation(this.lightAnimation, animViews[1]);
		aniController1.addAnimation(this.outlineAnimation, animViews[2]);
		aniController2.addAnimation(null, null);
		aniController2.setEndListener(258, this.view);

		Interpolator accelerator = AnimationUtils.loadInterpolator(activity, 
				R.anim.ui02_login_mainicon_lighteffect_accelate_interpolator);
		Interpolator showUpOvershooter = AnimationUtils.loadInterpolator(activity, 
				R.anim.ui02_component_showup_overshooter_interpolator);
		
		this.frameAnimation.setInterpolator(accelerator);
		this.lightAnimation.setInterpolator(showUpOvershooter);
		this.outlineAnimation.setInterpolator(showUpOvershooter);

		this.frameAnimation.setAnimationListener(aniController0);
		this.lightAnimation.setAnimationListener(aniController1);
		this.outlineAnimation.setAnimationListener(aniController2);
	}

	/**
	 * Lets the base class attach first, then registers this screen with the timer for events 258,
	 * 259 and 260.
	 */
	@Override
	public void attachTo(ModeAwareTimer timer) {
		super.attachTo(timer);
		timer.AddView(this, 258);
		timer.AddView(this, 259);
		timer.AddView(this, 260);
	}

	private void runPendingTask() {
		
		logger.log(DeviceUtils2.xorDecode(""));
		
		this.showLoginScreen();
	}

	@SuppressWarnings("deprecation")
	private void stopPendingTask() {
		
		logger.log(ViewFactory.xorString(""));
		
		this.appNameView2 = (TextView)activity.findViewById(R.id.ui02_login_app_name);
		this.lightEffectIcon = (ImageView)activity.findViewById(R.id.ui02_icon_lighteffect);
		this.recIcon = (ImageView)activity.findViewById(R.id.ui02_icon_rec);
		
		ImageView loginView = (ImageView)activity.findViewById(R.id.btn_login);
		
		this.selectEffectLayer = (ImageView)activity.findViewById(R.id.ui02_btn_login_select_effect_layer);

		Animation appNameAppear = AnimationUtils.loadAnimation(this.activity, R.anim.ui02_login_appname_appear);
		appNameAppear.setDuration(1000L);
		
		Animation iconAppear = AnimationUtils.loadAnimation(this.activity, R.anim.ui02_login_lighteffect);
		this.blinkAnimation4 = AnimationUtils.loadAnimation(this.activity, R.anim.ui02_btn_select_blink);
		
		Interpolator accelerator = AnimationUtils.loadInterpolator(this.activity, 
				R.anim.ui02_login_mainicon_lighteffect_accelate_interpolator);
		iconAppear.setInterpolator(accelerator);
		
		int colorBase = this.activity.getResources().getColor(R.color.ui02_color_base_component);
		this.appNameView2.setTextColor(colorBase);
		loginView.setColorFilter(colorBase);
		this.selectEffectLayer.setColorFilter(0xffffffff);

		// Each listener gets this screen, so it can reach the views and counters through the
		// static accessors.
		ShowOnAnimationEndListener onAppNameAppearEnd = new ShowOnAnimationEndListener(this);
		LightEffectAnimListener onIconAppearEnd = new LightEffectAnimListener(this);
		AnimationEndListener onBlinkEnd = new AnimationEndListener(this);

		// Both views are made invisible before their appear animations start. Nothing in this
		// method makes them visible again.
		this.appNameView2.setVisibility(View.INVISIBLE);
		appNameAppear.setAnimationListener(onAppNameAppearEnd);
		this.appNameView2.startAnimation(appNameAppear);
		this.lightEffectIcon.setVisibility(View.INVISIBLE);
		iconAppear.setAnimationListener(onIconAppearEnd);
		this.lightEffectIcon.startAnimation(iconAppear);
		this.blinkAnimation4.setAnimationListener(onBlinkEnd);
		this.handler3 = new Handler();
		
		this.stopAnimations();

		ImageView bottomLogo = (ImageView)activity.findViewById(R.id.ui02_login_bottom_logo);
		bottomLogo.setVisibility(View.GONE);

		TextView versionView = (TextView)activity.findViewById(R.id.ui02_login_top_text);
		versionView.setVisibility(View.GONE);

		this.appNameView2.setText(DeviceUtils2.xorDecode(""));
		
		logger.log(ViewFactory.xorString(""));
	}

	public static int getStep(LoginScreen screen) {
		return screen.animationStep;
	}

	/**
	 * Returns the stored value, so a caller can assign and use the step in one expression.
	 */
	public static int setStep(LoginScreen screen, int step) {
		screen.animationStep = step;
		return step;
	}

	// Returns the step before it was incremented
	public static int incrementStep(LoginScreen screen) {
		return screen.animationStep++;
	}

	public static ImageView getLightEffectIcon(LoginScreen screen) {
		return screen.lightEffectIcon;
	}

	public static TextView getAppNameView(LoginScreen screen) {
		return screen.appNameView2;
	}

	public static Handler getHandler(LoginScreen screen) {
		return screen.handler3;
	}

	public static ImageView getRecIcon(LoginScreen screen) {
		return screen.recIcon;
	}

	@Override
	public void setClickListener(View.OnClickListener listener) {
		this.clickListener2 = listener;
	}

	@Override
	public View.OnClickListener getClickListener() {
		return this.clickListener2;
	}

	/**
	 * Removes any queued posts of retryTask from handler3.
	 */
	private void showLoginScreen() {
		this.handler3.removeCallbacks(this.retryTask);
	}

	/**
	 * Runs retryTask at once on the calling thread rather than posting it to the handler.
	 */
	private void stopAnimations() {
		this.retryTask.run();
	}

	/**
	 * Both selectEffectLayer and blinkAnimation4 must already be set, which stopPendingTask does.
	 */
	@Override
	public void startBlink() {
		
		logger.log(DeviceUtils2.xorDecode(""));

		this.selectEffectLayer.startAnimation(this.blinkAnimation4);
	}
}
