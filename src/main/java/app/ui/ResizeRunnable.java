package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;

// Once the login icon frame is laid out: builds the grow animations of the three intro views
// (frame, light effect, login button) from their measured sizes, one view after the other.
public class ResizeRunnable implements Runnable {
    public final LoginAnimator panel;
    public final LoginAnimator animator;
    public final View[] views;

    public ResizeRunnable(LoginAnimator panel, View[] views) {
        this.panel = panel;
        this.animator = panel;
        this.views = views;
    }

    @Override
    public void run() {
        LoginAnimator.setCircleAnimation(this.panel, new ResizeAnimation(this.views[0], 0.0F, 0.0F,
                this.views[0].getMeasuredWidth(), this.views[0].getMeasuredHeight()));
        this.views[1].post(new AnimationEndRunnable(this));
    }
}
