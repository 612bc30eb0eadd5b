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
import com.zenvadex.smartlogplus.config.NoticeURLCheck;
import com.zenvadex.smartlogplus.model.ResRegCoupon;

public class LoginAnimator extends ViewEventHandler {
  public View.OnClickListener clickListener = null;
  public Runnable pendingTask = new BlinkTask(this);
  private Logger settings = Logger.getInstance();
  private TextView appNameView;
  private Animation blinkAnimation;
  private ResizeAnimation circleAnimation;
  private Handler handler;
  private ResizeAnimation pulseAnimation;
  private ResizeAnimation ringAnimation;
  private int ticks = 0;
  private ImageView lightEffectView;
  private ImageView recIconView;
  private ImageView selectEffectView;

  public LoginAnimator(Activity activity, int delay) {
    super(activity, delay);
    this.settings.log(NoticeURLCheck.decode(""));
  }

  public static ResizeAnimation setCircleAnimation(LoginAnimator loginAnimator, ResizeAnimation resizeAnimation) {
    loginAnimator.circleAnimation = resizeAnimation;
    return resizeAnimation;
  }

  public static int incrementTicks(LoginAnimator loginAnimator) {
    return loginAnimator.ticks++;
  }

  public static ImageView getLightEffectView(LoginAnimator loginAnimator) {
    return loginAnimator.lightEffectView;
  }

  public static ResizeAnimation setRingAnimation(LoginAnimator loginAnimator, ResizeAnimation resizeAnimation) {
    loginAnimator.ringAnimation = resizeAnimation;
    return resizeAnimation;
  }

  public static int getTicks(LoginAnimator loginAnimator) {
    return loginAnimator.ticks;
  }

  public static int setTicks(LoginAnimator loginAnimator, int i) {
    loginAnimator.ticks = i;
    return i;
  }

  public static Handler getHandler(LoginAnimator loginAnimator) {
    return loginAnimator.handler;
  }

  public static ImageView getRecIconView(LoginAnimator loginAnimator) {
    return loginAnimator.recIconView;
  }

  public static TextView getAppNameView(LoginAnimator loginAnimator) {
    return loginAnimator.appNameView;
  }

  public static ResizeAnimation setPulseAnimation(LoginAnimator loginAnimator, ResizeAnimation resizeAnimation) {
    loginAnimator.pulseAnimation = resizeAnimation;
    return resizeAnimation;
  }

  public static void playIntro(LoginAnimator loginAnimator, View[] views) {
    loginAnimator.playIntro(views);
  }

  private void playIntro(View[] views) {
    this.circleAnimation.setDuration(250L);
    this.ringAnimation.setDuration(250L);
    this.pulseAnimation.setDuration(250L);

    ViewAnimationController ctrl0 = new ViewAnimationController(views[0], true, false);
    ViewAnimationController ctrl1 = new ViewAnimationController(views[1], true, false);
    ViewAnimationController ctrl2 = new ViewAnimationController(views[2], true, false);

    ctrl0.addAnimation(this.ringAnimation, views[1]);
    ctrl1.addAnimation(this.pulseAnimation, views[2]);
    ctrl2.addAnimation(null, null);
    ctrl2.setEndListener(258, this.view);

    Interpolator accel = AnimationUtils.loadInterpolator(this.activity,
        R.anim.ui02_login_mainicon_lighteffect_accelate_interpolator);
    Interpolator overshoot = AnimationUtils.loadInterpolator(this.activity,
        R.anim.ui02_component_showup_overshooter_interpolator);

    this.circleAnimation.setInterpolator(accel);
    this.ringAnimation.setInterpolator(overshoot);
    this.pulseAnimation.setInterpolator(overshoot);

    this.circleAnimation.setAnimationListener(ctrl0);
    this.ringAnimation.setAnimationListener(ctrl1);
    this.pulseAnimation.setAnimationListener(ctrl2);

    views[0].startAnimation(this.circleAnimation);
  }

  @Override
  public void onDestroy() {
    this.settings.log(ResRegCoupon.decode(""));
    this.appNameView = (TextView)this.activity.findViewById(R.id.ui02_login_app_name);
    this.appNameView.setTextColor(this.activity.getResources().getColor(R.color.ui02_color_base_component));
    ((ImageView)this.activity.findViewById(R.id.btn_login)).setColorFilter(this.activity.getResources().getColor(R.color.ui02_color_base_component));
    this.selectEffectView = (ImageView)this.activity.findViewById(R.id.ui02_btn_login_select_effect_layer);
    this.selectEffectView.setColorFilter(-1);
  }

  @Override
  public void onEvent(int event) {
    switch (event) {
      case 258:
        this.showLoginScreen();
        break;
      case 259:
        this.startBlink();
        break;
      case 260:
        this.stopAnimations();
        break;
      default:
        break;
    }
  }

  @Override
  public void onReady() {
    this.settings.log(NoticeURLCheck.decode(""));
    View[] views = new View[] {
      this.activity.findViewById(R.id.ui02_login_icon_frame),
      this.activity.findViewById(R.id.auto_login_id),
      this.activity.findViewById(R.id.btn_login)
    };
    views[0].post(new ResizeRunnable(this, views));
  }

  @Override
  public void onStart() {
    this.settings.log(NoticeURLCheck.decode(""));
    super.onStart();
  }

  @Override
  public void onStop() {
    this.settings.log(ResRegCoupon.decode(""));
    super.onStop();
  }

  @Override
  public void attachTo(ModeAwareTimer timer) {
    super.attachTo(timer);
    timer.AddView(this, 258);
    timer.AddView(this, 259);
    timer.AddView(this, 260);
  }

  private void showLoginScreen() {
    this.settings.log(ResRegCoupon.decode(""));
    this.appNameView = (TextView)this.activity.findViewById(R.id.ui02_login_app_name);
    this.lightEffectView = (ImageView)this.activity.findViewById(R.id.ui02_icon_lighteffect);
    this.recIconView = (ImageView)this.activity.findViewById(R.id.ui02_icon_rec);
    ImageView backClickView = (ImageView)this.activity.findViewById(R.id.btn_login);
    this.selectEffectView = (ImageView)this.activity.findViewById(R.id.ui02_btn_login_select_effect_layer);

    Animation appNameViewAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.ui02_login_appname_appear);
    appNameViewAnimation.setDuration(1000L);
    Animation lightEffectViewAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.ui02_login_lighteffect);
    this.blinkAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.ui02_btn_select_blink);

    Interpolator accelInterp = AnimationUtils.loadInterpolator(this.activity,
        R.anim.ui02_login_mainicon_lighteffect_accelate_interpolator);
    lightEffectViewAnimation.setInterpolator(accelInterp);

    int color = this.activity.getResources().getColor(R.color.ui02_color_base_component);
    this.appNameView.setTextColor(color);
    backClickView.setColorFilter(color);
    this.selectEffectView.setColorFilter(-1);

    LoginAnimationEndListener appNameAnimEndListener = new LoginAnimationEndListener(this);
    HideOnAnimationEndListener lightEffectAnimEndListener = new HideOnAnimationEndListener(this);
    LoginAnimatorBlinkEndListener blinkEndListener = new LoginAnimatorBlinkEndListener(this);

    this.appNameView.setVisibility(View.INVISIBLE);
    appNameViewAnimation.setAnimationListener(appNameAnimEndListener);
    this.appNameView.startAnimation(appNameViewAnimation);

    this.lightEffectView.setVisibility(View.INVISIBLE);
    lightEffectViewAnimation.setAnimationListener(lightEffectAnimEndListener);
    this.lightEffectView.startAnimation(lightEffectViewAnimation);

    this.blinkAnimation.setAnimationListener(blinkEndListener);
    this.handler = new Handler();
    this.runPendingTask();
    this.settings.log(NoticeURLCheck.decode(""));
  }

  public void setClickListener(View.OnClickListener listener) {
    this.clickListener = listener;
  }

  public void startBlink() {
    this.settings.log(ResRegCoupon.decode(""));
    this.selectEffectView.startAnimation(this.blinkAnimation);
  }

  private void stopAnimations() {
    this.settings.log(NoticeURLCheck.decode(""));
    this.stopPendingTask();
  }

  private void stopPendingTask() {
    this.handler.removeCallbacks(this.pendingTask);
  }

  public View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  private void runPendingTask() {
    this.pendingTask.run();
  }
}
