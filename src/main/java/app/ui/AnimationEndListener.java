/*
 * Runs the owning LoginScreen's clickListener2 when an animation ends, as if it had been clicked.
 */
package app.ui;

import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {
    public final LoginScreen owner;

    public AnimationEndListener(LoginScreen loginScreen) {
        this.owner = loginScreen;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // No listener means nothing happens; the listener always receives a null view.
        if (owner.clickListener2 != null) {
            owner.clickListener2.onClick(null);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
