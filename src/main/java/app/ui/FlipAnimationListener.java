package app.ui;

import android.view.animation.Animation;

/**
 * End of a tab button's press animation (the hide half): the button stays in its "on" image.
 */
public class FlipAnimationListener implements Animation.AnimationListener {
    public final ToggleImageController owner;

    public FlipAnimationListener(ToggleImageController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.setAnimating(false);
        this.owner.showAlternate();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ToggleImageController.incrementSwitchCount(this.owner);
    }
}
