package com.zenvadex.smartlogplus.UIEffects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// Animates the layout width and height of a view from (fromWidth, fromHeight) to (toWidth, toHeight).
public class ResizeAnimation extends Animation {
    private final View view;
    private final float fromWidth;
    private final float fromHeight;
    private final float toWidth;
    private final float toHeight;

    public ResizeAnimation(View view, float fromWidth, float fromHeight, float toWidth, float toHeight) {
        this.view = view;
        this.fromWidth = fromWidth;
        this.fromHeight = fromHeight;
        this.toWidth = toWidth;
        this.toHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        this.view.getLayoutParams().width = (int) (this.fromWidth + (this.toWidth - this.fromWidth) * interpolatedTime);
        this.view.getLayoutParams().height = (int) (this.fromHeight + (this.toHeight - this.fromHeight) * interpolatedTime);
        this.view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
