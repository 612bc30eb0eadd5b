package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout width in one of three ways: growing from 0, shrinking to 0, or moving
 * between the width captured at start and a target width.
 */
public class WidthAnimation2 extends Animation {
    /**
     * When true, the growing branch is used and collapsing is ignored.
     */
    private final boolean expanding;
    /**
     * Scales the target width; a factor of 0 or less is replaced by 1.
     */
    private final float factor;
    /**
     * Used only when expanding is false; selects shrinking to 0 instead of moving between the
     * start and target widths.
     */
    private final boolean collapsing;
    private final int targetWidth;
    private int startWidth;
    private final View view;

    public WidthAnimation2(View v, int width, boolean expanding, float factor, boolean collapsing) {
        this.view = v;
        this.targetWidth = width;
        this.expanding = expanding;
        this.factor = factor <= 0.0f ? 1.0f : factor;
        this.collapsing = collapsing;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        int width;
        if (this.expanding) {
            // For example, target 200, factor 1.0 and time 0.5 give a width of 100, rising to 200
            // when time reaches 1.
            width = (int) (this.targetWidth * this.factor * interpolatedTime);
        } else {
            // With target 200 and factor 1.0, the collapsing branch gives 100 at time 0.5 and 0 at
            // time 1. Otherwise, the width is computed from startWidth only while the current
            // width exceeds targetWidth, and is held at targetWidth once it does not.
            if (this.collapsing) {
                width = (int) ((((float) this.targetWidth) * this.factor) * (1.0f - interpolatedTime));
            } else {
                // Shrink from the start width back down to the target width
                width = this.view.getLayoutParams().width > this.targetWidth ? (int) (this.startWidth - (this.startWidth - this.targetWidth) * this.factor * (1.0f - interpolatedTime)) : this.targetWidth;
            }
        }
        // The layout params are changed in place, and requestLayout is needed for the new width to
        // be measured and drawn.
        this.view.getLayoutParams().width = width;
        this.view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Reports that the animation changes the view's bounds, not just its drawing.
        return true;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Captures the width at the moment the animation starts, which the start-to-target branch
        // uses as its base.
        this.startWidth = this.view.getLayoutParams().width;
    }

    public void applyVisibility(boolean b) {
        if (b) {
            // Setting the width to 0 before making the view visible lets a growing animation start
            // from nothing without a full-width frame showing first.
            this.view.getLayoutParams().width = 0;
            this.view.setVisibility(View.VISIBLE);
            return;
        }
        // INVISIBLE keeps the view's current width in the layout rather than removing it the way
        // GONE would.
        this.view.setVisibility(View.INVISIBLE);
    }
}
