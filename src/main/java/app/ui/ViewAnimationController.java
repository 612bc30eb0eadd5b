package app.ui;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

// Listener of one view's animation (also known as AnimationHost/AnimationListenerAdapter).
// On start it can show the view (at the given alpha, else fully); on end it can show or hide the view,
// starts the animations chained to it and reports an event code to the screen's model.
public class ViewAnimationController implements Animation.AnimationListener {

    private final View view;
    private final boolean showOnStart;
    private final boolean showOnEnd;
    private final boolean hideOnEnd;
    private final float alpha;
    private final ArrayList<AnimationEntry> nextAnimations = new ArrayList<AnimationEntry>();
    private int endEvent = -1;
    private ModeAwareTimer model = null;

    public ViewAnimationController(View view, boolean showOnStart, boolean showOnEnd) {
        this(view, showOnStart, showOnEnd, false, -1.0f);
    }

    public ViewAnimationController(View view, boolean showOnStart, boolean showOnEnd, boolean hideOnEnd) {
        this(view, showOnStart, showOnEnd, hideOnEnd, -1.0f);
    }

    public ViewAnimationController(View view, boolean showOnStart, boolean showOnEnd, float alpha) {
        this(view, showOnStart, showOnEnd, false, alpha);
    }

    private ViewAnimationController(View view, boolean showOnStart, boolean showOnEnd, boolean hideOnEnd, float alpha) {
        this.view = view;
        this.showOnStart = showOnStart;
        this.showOnEnd = showOnEnd;
        this.hideOnEnd = hideOnEnd;
        this.alpha = alpha;
    }

    // Starts the animation on the view when this one ends.
    public void addAnimation(Animation animation, View target) {
        if (animation != null && target != null) {
            this.nextAnimations.add(new AnimationEntry(this, animation, target));
        }
    }

    public void setNextAnimation(Animation animation, View target) {
        addAnimation(animation, target);
    }

    // Reports the event code to the model when the animation ends.
    public void setEndListener(int eventCode, ModeAwareTimer model) {
        this.endEvent = eventCode;
        this.model = model;
    }

    public void setCompletionEvent(int eventCode, ModeAwareTimer model) {
        setEndListener(eventCode, model);
    }

    public void send(int eventCode, ModeAwareTimer model) {
        setEndListener(eventCode, model);
    }

    public void start(int eventCode, ModeAwareTimer model) {
        setEndListener(eventCode, model);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (this.view == null) {
            return;
        }
        if (this.showOnStart) {
            this.view.setVisibility(View.VISIBLE);
        }
        if (this.alpha >= 0.0f) {
            this.view.setAlpha(this.alpha);
        } else if (this.showOnStart) {
            this.view.setAlpha(1.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.view != null) {
            if (this.showOnEnd) {
                this.view.setVisibility(View.VISIBLE);
                this.view.setAlpha(this.alpha >= 0.0f ? this.alpha : 1.0f);
            }
            if (this.hideOnEnd) {
                this.view.setVisibility(View.INVISIBLE);
            }
        }
        for (AnimationEntry entry : this.nextAnimations) {
            entry.getView().startAnimation(entry.getAnimation());
        }
        if (this.model != null) {
            this.model.Update(this.endEvent);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
