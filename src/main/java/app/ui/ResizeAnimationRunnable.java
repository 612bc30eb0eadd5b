/*
 * When run, gives the owner's animator a ResizeAnimation sized from the third view's measured
 * width and height, then starts the intro on all the owner's views. Measured sizes are only set
 * after layout, so running it earlier passes zeros.
 */
package app.ui;

import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;

public class ResizeAnimationRunnable implements Runnable {
    public final AnimationEndRunnable host;

    @Override
    public void run() {
        LoginAnimator.setPulseAnimation(host.owner.animator, new ResizeAnimation(host.owner.views[2], 0.0F, 0.0F, host.owner.views[2].getMeasuredWidth(), host.owner.views[2].getMeasuredHeight()));
        LoginAnimator.playIntro(host.owner.animator, host.owner.views);
    }

    public ResizeAnimationRunnable(final AnimationEndRunnable host){
        super();
        this.host = host;
    }
}
