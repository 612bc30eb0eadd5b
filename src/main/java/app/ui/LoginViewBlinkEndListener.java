package app.ui;

import android.view.animation.Animation;

// End of the login button's blink (LoginScreenView): runs the screen's click action.
public class LoginViewBlinkEndListener implements Animation.AnimationListener {
    public final LoginScreenView owner;

    public LoginViewBlinkEndListener(LoginScreenView owner) {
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
