/*
 * Animation that moves a view's margins, and optionally its height, from their values at
 * initialize time toward fixed targets by rewriting its layout params each frame. initialize
 * records the start margins from the view's MarginLayoutParams and the start height from the
 * measured height passed in; applyTransformation then interpolates linearly from start to end.
 * With animateHeight set, the height moves and the bottom margin stays at its start; otherwise the
 * bottom margin moves and height is never written. The target's layout params must be
 * MarginLayoutParams or both methods throw ClassCastException.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MarginHeightAnimation extends Animation {

    private final View target;
    private int endLeftMargin = 0;
    private int endRightMargin = 0;
    private int endTopMargin = 0;
    private int endBottomMargin = 0;
    private int startTopMargin = 0;
    private int startLeftMargin = 0;
    private int startRightMargin = 0;
    private int startBottomMargin = 0;

    private boolean animateHeight = false;
    private int startHeight = 0;
    private int endHeight = 0;

    private Logger logger = Logger.getInstance();

    /**
     * One pixel value becomes the end for all four margins.
     */
    public MarginHeightAnimation(int pix, View view, boolean animateHeight, int endHeight) {
        this.endTopMargin = pix;
        this.endLeftMargin = pix;
        this.endRightMargin = pix;
        this.endBottomMargin = pix;
        this.target = view;

        this.animateHeight = animateHeight;
        this.endHeight = endHeight;
    }

    public MarginHeightAnimation(int pixTop, int pixLeft, int pixRight, int pixBottom, View view, boolean animateHeight, int endHeight) {
        this.endTopMargin = pixTop;
        this.endLeftMargin = pixLeft;
        this.endRightMargin = pixRight;
        this.endBottomMargin = pixBottom;
        this.target = view;

        this.animateHeight = animateHeight;
        this.endHeight = endHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        int newBottomMargin = startBottomMargin;
        int newHeight = startHeight;

        // Linear step: with start 0, end 40 and interpolatedTime 0.5 the top margin becomes 0 +
        // (int)(40 * 0.5) = 20; the int cast truncates toward zero.
        int newTopMargin = startTopMargin + (int)(
                (endTopMargin - startTopMargin) * interpolatedTime);
        int newLeftMargin = startLeftMargin + (int)(
                (endLeftMargin - startLeftMargin) * interpolatedTime);
        int newRightMargin = startRightMargin + (int)(
                (endRightMargin - startRightMargin) * interpolatedTime);

        if (animateHeight) {
            newHeight = startHeight + (int)(
                    (endHeight - startHeight) * interpolatedTime);
        } else {
            newBottomMargin = startBottomMargin + (int)(
                    (endBottomMargin - startBottomMargin) * interpolatedTime);
        }

        // Edits the view's existing params object and sets it back, which makes the view request a
        // new layout.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)target.getLayoutParams();

        p.topMargin = newTopMargin;
        p.leftMargin = newLeftMargin;
        p.rightMargin = newRightMargin;

        if (animateHeight) {
            p.height = newHeight;
        } else {
            p.bottomMargin = newBottomMargin;
        }

        target.setLayoutParams(p);
    }

    @Override
    public boolean willChangeBounds() {
        return false;
    }

    @Override
    public boolean willChangeTransformationMatrix() {
        return false;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Where the target is starting, the top, left, right, and bottom margins
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)target.getLayoutParams();
        startTopMargin = param.topMargin;
        startLeftMargin = param.leftMargin;
        startRightMargin = param.rightMargin;
        startBottomMargin = param.bottomMargin;

        // Start height is the height argument from the framework, not params.height, so a wrap or
        // match constant in the params does not become the start value.
        startHeight = height;

        logger.log(RegistryStore.decodeString("") + startTopMargin);
        logger.log(XorStringDecoder2.xorDecode("") + startLeftMargin);
        logger.log(RegistryStore.decodeString("") + startRightMargin);
        logger.log(XorStringDecoder2.xorDecode("") + startBottomMargin);
        logger.log(RegistryStore.decodeString("") + startHeight);
    }
}
