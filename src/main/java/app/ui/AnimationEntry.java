/*
 * Pairs one view with the animation running on it and the ViewAnimationController that owns the
 * pair, holding either a view Animation or an Animator.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

public class AnimationEntry {
    public final ViewAnimationController host;
    /**
     * Each constructor sets just one of animation and animator, so the other is null unless later
     * assigned through these public fields.
     */
    public Animation animation;
    public Animator animator;
    public final View view;

    public AnimationEntry(ViewAnimationController host, Animation a, View v) {
        this.host = host;
        this.animation = a;
        this.view = v;
    }

    public AnimationEntry(ViewAnimationController host, Animator a, View v) {
        this.host = host;
        this.animator = a;
        this.view = v;
    }

    public View getView() {
        return this.view;
    }

    public Animator getAnimator() {
        return this.animator;
    }

    public Animation getAnimation() {
        return this.animation;
    }
}
