/*
 * Drives the login screen's animations as a LoginAnimator subclass. onReady wires eight animations
 * to ViewAnimationController listeners, each controller holding the next animation and its target
 * view, and the last one reports event 258. attachTo registers this screen for events 258, 259 and
 * 260, which onEvent maps to setting up the blink and the background scroll, playing the blink,
 * and stopping the scroll. handler2, blinkAnimation3 and selectEffectLayer are created while
 * handling 258, so 259 and 260 depend on it having run first. Static accessors let other classes
 * in the package read and change the private counter, enabled flag, handler and images.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.zenvadex.smartlogplus.R;

public class LoginScreenView extends LoginAnimator {

    private ImageView insideIcon, recIcon;
    private Handler handler2;
    private ImageView backgroundImage;
    /**
     * Starts at 0 and is changed only through the static accessors below.
     */
    private int counter;
    /**
     * BlinkRunnable bound to this screen; showLoginScreen runs it once directly, and
     * runPendingTask removes any posts of it from handler2.
     */
    public Runnable scrollRunnable;
    private ImageView selectEffectLayer;
    private Animation blinkAnimation3;
    private Logger settings2;
    /**
     * Starts true in the constructor and is read and written only through isEnabled and
     * setEnabled.
     */
    private boolean enabled;
    /**
     * Kept so haltScrolling can cancel the endlessly repeating scroll.
     */
    private ValueAnimator scrollAnimator;

    @Override
    public void onEvent(int eventId) {
        // Ids other than 258, 259 and 260 are ignored.
        switch (eventId) {
            case 258:
                this.stopAnimations();
                break;
            case 259:
                this.startBlink();
                break;
            case 260:
                this.haltScrolling();
                break;
            default:
                break;
        }
    }

    @Override
    public void onReady() {
        // Targets in chain order; index 3 is the icon outline and index 4 the login button.
        final View[] views = {
                this.activity.findViewById(R.id.ui02_icon_inside),
                this.activity.findViewById(R.id.ui02_icon_lighteffect),
                this.activity.findViewById(R.id.auto_login_id),
                this.activity.findViewById(R.id.ui02_icon_outline),
                this.activity.findViewById(R.id.btn_login),
                this.activity.findViewById(R.id.ui02_login_btn_text),
                this.activity.findViewById(R.id.ui02_login_bottom_logo)
        };

        ((ImageView) views[3]).setColorFilter(-16777216);
        // The first view starts 140 (passed through DensityUtils.dpToPx) above its place and
        // slides down to it along Y.
        TranslateAnimation _translateAnimation = new TranslateAnimation(0.0F, 0.0F, (DensityUtils.dpToPx(this.activity, 140) * -1), 0.0F);

        AlphaAnimation _alphaAnimation1 = new AlphaAnimation(0.0F, 1.0F);
        AlphaAnimation _alphaAnimation2 = new AlphaAnimation(1.0F, 0.0F);
        AlphaAnimation _alphaAnimation3 = new AlphaAnimation(0.0F, 1.0F);
        AlphaAnimation _alphaAnimation4 = new AlphaAnimation(0.0F, 1.0F);
        AlphaAnimation _alphaAnimation5 = new AlphaAnimation(1.0F, 0.0F);

        Animation _loadTransRightAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.ui02_view_transright_fadein);
        AlphaAnimation _alphaAnimation6 = new AlphaAnimation(0.0F, 1.0F);

        // Every step is set to 250 ms, including the XML-loaded fade, whose duration from
        // resources is overridden here.
        _translateAnimation.setDuration(250L);
        _alphaAnimation1.setDuration(250L);
        _alphaAnimation2.setDuration(250L);
        _alphaAnimation3.setDuration(250L);
        _alphaAnimation4.setDuration(250L);
        _alphaAnimation5.setDuration(250L);
        _loadTransRightAnimation.setDuration(250L);
        _alphaAnimation6.setDuration(250L);

        // Controllers 2 and 3 both wrap views[1] and controllers 5 and 6 both wrap views[3],
        // matching a fade-in followed by a fade-out on the same view.
        ViewAnimationController _listener1 = new ViewAnimationController(views[0], true, false);
        ViewAnimationController _listener2 = new ViewAnimationController(views[1], false, false);
        ViewAnimationController _listener3 = new ViewAnimationController(views[1], false, false);
        ViewAnimationController _listener4 = new ViewAnimationController(views[2], true, false);
        ViewAnimationController _listener5 = new ViewAnimationController(views[3], false, false);
        ViewAnimationController _listener6 = new ViewAnimationController(views[3], false, false);
        ViewAnimationController _listener7 = new ViewAnimationController(views[4], true, false);
        ViewAnimationController _listener8 = new ViewAnimationController(views[5], true, false);

        _listener1.addAnimation(_alphaAnimation1, views[1]);
        _listener2.addAnimation(_alphaAnimation2, views[1]);
        _listener3.addAnimation(_alphaAnimation3, views[2]);
        _listener4.addAnimation(_alphaAnimation4, views[3]);
        _listener5.addAnimation(_alphaAnimation5, views[3]);
        _listener6.addAnimation(_loadTransRightAnimation, views[4]);
        _listener7.addAnimation(_alphaAnimation6, views[5]);
        // The last controller gets no animation; instead it carries event 258, the id onEvent maps
        // to stopAnimations.
        _listener8.addAnimation((Animation) null, null);
        _listener8.setEndListener(258, this.view);

        Interpolator interpolator = AnimationUtils.loadInterpolator(this.activity, R.anim.ui02_login_mainicon_lighteffect_accelate_interpolator);
        AnimationUtils.loadInterpolator(this.activity, R.anim.ui02_component_showup_overshooter_interpolator);

        _translateAnimation.setInterpolator(new DecelerateInterpolator());
        // One accelerating interpolator is shared by every fade and the slide-in; only the first
        // drop uses a decelerating one.
        _alphaAnimation1.setInterpolator(interpolator);
        _alphaAnimation2.setInterpolator(interpolator);
        _alphaAnimation3.setInterpolator(interpolator);
        _alphaAnimation4.setInterpolator(interpolator);
        _alphaAnimation5.setInterpolator(interpolator);
        _loadTransRightAnimation.setInterpolator(interpolator);
        _alphaAnimation6.setInterpolator(interpolator);

        // Each animation's listener is the controller holding the next step, so the order of these
        // calls defines the sequence.
        _translateAnimation.setAnimationListener(_listener1);
        _alphaAnimation1.setAnimationListener(_listener2);
        _alphaAnimation2.setAnimationListener(_listener3);
        _alphaAnimation3.setAnimationListener(_listener4);
        _alphaAnimation4.setAnimationListener(_listener5);
        _alphaAnimation5.setAnimationListener(_listener6);
        _loadTransRightAnimation.setAnimationListener(_listener7);
        _alphaAnimation6.setAnimationListener(_listener8);

        int _index = 0;

        // Starts the chain with the drop of views[0], the inside icon.
        views[_index].startAnimation(_translateAnimation);
    }

    @Override
    public void onDestroy() {
        // Re-fetched here because the field may not be set yet; the icon is hidden and the button
        // tinted with the base component color.
        this.insideIcon = (ImageView) this.activity.findViewById(R.id.ui02_icon_inside);
        this.insideIcon.setVisibility(View.INVISIBLE);
        ((ImageView) this.activity.findViewById(R.id.btn_login)).setColorFilter(this.activity.getResources().getColor(R.color.ui02_color_base_component));

        this.selectEffectLayer = (ImageView) this.activity.findViewById(R.id.ui02_btn_login_select_effect_layer);
        // -1 is opaque white.
        this.selectEffectLayer.setColorFilter(-1);
        // handler2 exists only after event 258, so this skips stopping a scroll that never
        // started.
        if (this.handler2 != null) {
            this.haltScrolling();
        }
    }

    public LoginScreenView(final Activity activity, final int tabId) {
        super(activity, tabId);
        this.settings2 = Logger.getInstance();
        this.counter = 0;
        this.enabled = true;
        // Rec icon, inside icon, button text and background image start hidden until the
        // animations show them.
        this.scrollRunnable = new BlinkRunnable(this);
        (this.recIcon = (ImageView) activity.findViewById(R.id.ui02_icon_rec)).setVisibility(View.INVISIBLE);
        (this.insideIcon = (ImageView) activity.findViewById(R.id.ui02_icon_inside)).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.ui02_login_btn_text).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.login_background_img).setVisibility(View.INVISIBLE);
    }


    @Override
    public void attachTo(final ModeAwareTimer bugReportManager) {
        super.attachTo(bugReportManager);
        bugReportManager.AddView(this, 258);
        bugReportManager.AddView(this, 259);
        bugReportManager.AddView(this, 260);
    }

    public static int getCounter(LoginScreenView screen) {
        return screen.counter;
    }

    public static ImageView getBackgroundImage(LoginScreenView screen) {
        return screen.backgroundImage;
    }

    /**
     * Post-increment: with counter 3 this returns 3 and leaves 4.
     */
    public static int incrementCounter(LoginScreenView screen) {
        return screen.counter++;
    }

    /**
     * Returns the value just stored.
     */
    public static int setCounter(LoginScreenView screen, int counter) {
        screen.counter = counter;
        return counter;
    }

    public static Handler getHandler(LoginScreenView screen) {
        return screen.handler2;
    }

    public static ImageView getRecIcon(LoginScreenView screen) {
        return screen.recIcon;
    }

    public static boolean isEnabled(LoginScreenView screen) {
        return screen.enabled;
    }

    public static boolean setEnabled(LoginScreenView screen, boolean enabled) {
        screen.enabled = enabled;
        return enabled;
    }

    /**
     * Handles event 258: loads the blink with its end listener, creates handler2 on the calling
     * thread's looper, runs scrollRunnable once immediately, and then starts the background
     * scroll.
     */
    private void stopAnimations() {
        this.recIcon = (ImageView) this.activity.findViewById(R.id.ui02_icon_rec);
        ImageView selectImageView = (ImageView) this.activity.findViewById(R.id.btn_login);
        this.selectEffectLayer = (ImageView) this.activity.findViewById(R.id.ui02_btn_login_select_effect_layer);
        this.blinkAnimation3 = AnimationUtils.loadAnimation(this.activity, R.anim.ui02_btn_select_blink);
        selectImageView.setColorFilter(this.activity.getResources().getColor(R.color.ui02_color_base_component));

        LoginViewBlinkEndListener blinkEndListener = new LoginViewBlinkEndListener(this);
        this.blinkAnimation3.setAnimationListener(blinkEndListener);
        this.handler2 = new Handler();
        this.showLoginScreen();
        this.backgroundImage = (ImageView) this.activity.findViewById(R.id.login_background_img);
        this.stopPendingTask();
    }

    private void stopPendingTask() {
        if (this.backgroundImage != null) {
            final DisplayMetrics _displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(_displayMetrics);
            // Left padding of one full screen width, taken from the display metrics.
            this.backgroundImage.setPadding(_displayMetrics.widthPixels, 0, 0, 0);
            this.backgroundImage.setVisibility(View.VISIBLE);
        }
        // The bitmap is decoded and wrapped in a new OffsetBitmapDrawable each time 258 is
        // handled; MATRIX scale type leaves its placement to the drawable and the listeners.
        final Bitmap bitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ui02_hanaw_worldpixel);
        final OffsetBitmapDrawable mBitmapDrawable = new OffsetBitmapDrawable(this, this.activity.getResources(), bitmap);
        this.backgroundImage.setImageDrawable(mBitmapDrawable);
        this.backgroundImage.setScaleType(ImageView.ScaleType.MATRIX);
        // A linear animator that restarts endlessly every 20 s; ScrollAnimationListener receives
        // each update and RepeatHalvingListener its lifecycle callbacks.
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f);
        animator.addUpdateListener(new ScrollAnimationListener(this));
        
        animator.addListener(new RepeatHalvingListener(this));
        
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(20000L);
        animator.start();
        this.scrollAnimator = animator;
    }

    private void runPendingTask() {
        // Requires handler2, created only while handling 258.
        this.handler2.removeCallbacks(this.scrollRunnable);
    }

    @Override
    public void startBlink() {
        // Needs both fields set in stopAnimations, so event 259 has to follow 258.
        this.selectEffectLayer.startAnimation(this.blinkAnimation3);
    }

    private void haltScrolling() {
        // Clears queued scrollRunnable posts first, then cancels the animator if it was started.
        this.runPendingTask();
        if (this.scrollAnimator != null) {
            this.scrollAnimator.cancel();
        }
    }

    private void showLoginScreen() {
        this.scrollRunnable.run();
    }

}
