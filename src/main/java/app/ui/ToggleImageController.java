/*
 * Drives a tappable image that switches pictures using an up animation and a down animation. The
 * main ImageView gets a click listener built from this controller, and each animation reports to a
 * listener object that reads and advances the controller through the static accessors below. State
 * lives in the state field, a synchronized animating flag raised when an animation starts, and two
 * counters. resetState and showAlternate set the images directly, without animating.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zenvadex.smartlogplus.R;

public class ToggleImageController {
    /**
     * Values for the state field; resetState assigns 0 and showAlternate assigns 1.
     */
    private static final int STATE_ANIMATING = 2;
    public static final int STATE_HIDDEN = 1;
    public static final int STATE_SHOWN = 0;
    /**
     * Listener attached to the down animation; it holds a reference back to this controller.
     */
    private Animation.AnimationListener downAnimationListener = new FlipAnimationListener(this);
    private boolean animating = false;
    private int alternateResId;
    private ImageView altImageView;
    /**
     * Optional external listener, null until setClickListener is called, and handed out through
     * getClickListener.
     */
    private View.OnClickListener clickListener = null;
    private Context context;
    private int cycleCount = 0;
    private int defaultResId;
    private Animation hideAnimation;
    private ImageView imageView;
    public int state;
    private int secondaryResId;
    private int switchCount = 0;
    /**
     * Listener attached to the up animation; it also holds a reference back to this controller.
     */
    private Animation.AnimationListener upAnimationListener = new ViewAnimationListener(this);
    private Animation showAnimation;

    /**
     * Returns to the default picture with the second image hidden, state 0 and both counters at
     * zero, and clears the animating flag so a new animation can be started.
     */
    public void resetState() {
        this.imageView.setImageResource(this.defaultResId);
        this.altImageView.setVisibility(View.INVISIBLE);
        this.state = 0;
        setAnimating(false);
        this.switchCount = 0;
        this.cycleCount = 0;
    }

    /**
     * Wires the click listener onto the main image and loads both animations, attaching each to
     * its own listener.
     */
    public ToggleImageController(Context context, ImageView imageView, int defaultResId, int secondaryResId, int alternateResId, ImageView altImageView) {
        this.context = context;
        this.imageView = imageView;
        this.altImageView = altImageView;
        this.secondaryResId = secondaryResId;
        this.alternateResId = alternateResId;
        this.defaultResId = defaultResId;
        this.imageView.setOnClickListener(new TabPushClickListener(this));
        this.showAnimation = AnimationUtils.loadAnimation(context, R.anim.up);
        this.showAnimation.setAnimationListener(this.upAnimationListener);
        this.hideAnimation = AnimationUtils.loadAnimation(context, R.anim.down);
        this.hideAnimation.setAnimationListener(this.downAnimationListener);
    }

    /**
     * Rebinds the controller to new views and resource ids, reloading both animations and
     * attaching the same two listeners again.
     */
    public void setupViews(ImageView imageView, int defaultResId, int secondaryResId, int alternateResId, ImageView altImageView) {
        this.imageView = imageView;
        this.altImageView = altImageView;
        this.secondaryResId = secondaryResId;
        this.alternateResId = alternateResId;
        this.defaultResId = defaultResId;
        this.imageView.setOnClickListener(new TabPushClickListener(this));
        this.showAnimation = AnimationUtils.loadAnimation(this.context, R.anim.up);
        this.showAnimation.setAnimationListener(this.upAnimationListener);
        this.hideAnimation = AnimationUtils.loadAnimation(this.context, R.anim.down);
        this.hideAnimation.setAnimationListener(this.downAnimationListener);
    }

    /**
     * Shows the alternate picture, hides the second image and sets state 1, without animating or
     * touching the counters or the animating flag.
     */
    public void showAlternate() {
        this.imageView.setImageResource(this.alternateResId);
        this.altImageView.setVisibility(View.INVISIBLE);
        this.state = STATE_HIDDEN;
    }

    /**
     * Leaves the views and animations null, so setupViews must run before resetState,
     * showAlternate or anything else that touches them.
     */
    public ToggleImageController(Context context) {
        this.context = context;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The flag is raised before the animation is launched, so isAnimating already reports true
     * when the view starts it.
     */
    public void startAnimation(ImageView view, Animation animation) {
        setAnimating(true);
        view.startAnimation(animation);
    }

    public static int getSecondaryResId(ToggleImageController controller) {
        return controller.secondaryResId;
    }

    public static int getSwitchCount(ToggleImageController controller) {
        return controller.switchCount;
    }

    public static int getAlternateResId(ToggleImageController controller) {
        return controller.alternateResId;
    }

    public static Animation getHideAnimation(ToggleImageController controller) {
        return controller.hideAnimation;
    }

    public static ImageView getAltImageView(ToggleImageController controller) {
        return controller.altImageView;
    }

    /**
     * Post-increment: returns the count from before the call, so the first call gives 0 and leaves
     * the field at 1.
     */
    public static int nextCycleCount(ToggleImageController controller) {
        int i = controller.cycleCount;
        controller.cycleCount = i + 1;
        return i;
    }

    public static View.OnClickListener getClickListener(ToggleImageController controller) {
        return controller.clickListener;
    }

    public static Animation getShowAnimation(ToggleImageController controller) {
        return controller.showAnimation;
    }

    public static ImageView getImageView(ToggleImageController controller) {
        return controller.imageView;
    }

    /**
     * Same post-increment pattern for the switch counter: it returns the old value and stores one
     * more.
     */
    public static int incrementSwitchCount(ToggleImageController controller) {
        int i = controller.switchCount;
        controller.switchCount = i + 1;
        return i;
    }

    /**
     * Synchronized together with isAnimating, so a write from one thread is seen by a later read
     * on another.
     */
    public synchronized void setAnimating(boolean isAnimating) {
        this.animating = isAnimating;
    }

    public synchronized boolean isAnimating() {
        return this.animating;
    }

    /**
     * XORs each character in place, keeping the length. Counting from the last character,
     * positions alternate between keys 109 and 55; in a 3-character string, index 2 uses 109,
     * index 1 uses 55 and index 0 uses 109.
     */
    public static String xorDecode(String text) {
        int i = text.length();
        char[] chars = new char[i];
        int index = i - 1;
        // walks backwards, alternating the xor key between characters
        while (index >= 0) {
            char c = text.charAt(index);
            int next = index - 1;
            chars[index] = (char) (c ^ 109);
            // Odd lengths end here after handling index 0; even lengths end at the loop test once
            // index drops below zero.
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 55);
        }
        return new String(chars);
    }
}
