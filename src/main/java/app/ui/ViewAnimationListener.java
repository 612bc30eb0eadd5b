/*
 * Relays animation events to its ToggleImageController. Each start calls nextCycleCount on it, and
 * each end, while isAnimating is true, starts the controller's hide animation on its alternate
 * image view.
 */
package app.ui;

import android.view.animation.Animation;

public class ViewAnimationListener implements Animation.AnimationListener {
    public final ToggleImageController owner;

    public ViewAnimationListener(ToggleImageController toggleImageController) {
        this.owner = toggleImageController;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When isAnimating returns false, the end event starts nothing, so no further animation is
        // chained.
        if (owner.isAnimating()) {
            owner.startAnimation(ToggleImageController.getAltImageView(this.owner), ToggleImageController.getHideAnimation(this.owner));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ToggleImageController.nextCycleCount(this.owner);
    }
}
