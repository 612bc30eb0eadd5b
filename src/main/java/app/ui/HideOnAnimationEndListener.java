/*
 * Animation listener for LoginAnimator that acts only when an animation ends, hiding the
 * light-effect view.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

public class HideOnAnimationEndListener implements Animation.AnimationListener {

    public final LoginAnimator owner;

    public HideOnAnimationEndListener(LoginAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the view's layout space, unlike GONE, so surrounding views do not shift.
        LoginAnimator.getLightEffectView(owner).setVisibility(View.INVISIBLE);
    }
}
