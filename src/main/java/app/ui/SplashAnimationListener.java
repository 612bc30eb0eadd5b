/*
 * Opens the login screen through the splash activity once the animation ends. Start and repeat
 * events are ignored, so the switch waits for the end callback.
 */
package app.ui;

import android.view.animation.Animation;

import com.zenvadex.smartlogplus.UI02SplashScreenActivity;

public class SplashAnimationListener implements Animation.AnimationListener {
    public final UI02SplashScreenActivity activity;

    public SplashAnimationListener(UI02SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        UI02SplashScreenActivity.openLoginScreen(this.activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
