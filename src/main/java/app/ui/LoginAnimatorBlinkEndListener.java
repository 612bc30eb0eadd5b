package app.ui;

import android.view.animation.Animation;

// End of the login button's blink: runs the login screen's click action.
public class LoginAnimatorBlinkEndListener implements Animation.AnimationListener {
    public final LoginAnimator owner;

    public LoginAnimatorBlinkEndListener(LoginAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.owner.getClickListener() != null) {
            this.owner.getClickListener().onClick(null);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
