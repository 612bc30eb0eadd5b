/*
 * Animation that shrinks a view's layout width linearly from startWidth and hides the view when it
 * finishes.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseWidthAnimation extends Animation {
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // On the final frame the view is set to GONE rather than given width 0. Before that the
        // width is startWidth scaled down, so 200 at time 0.25 gives 200 - 50 = 150.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.getLayoutParams().width = startWidth - (int)(startWidth * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    public CollapseWidthAnimation(View view, int startWidth) {
        this.view = view;
        this.startWidth = startWidth;
    }

    public final View view;
    public final int startWidth;
}
