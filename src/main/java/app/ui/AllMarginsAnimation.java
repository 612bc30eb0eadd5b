/*
 * Animates a view's four margins from the values its layout params hold when the animation is
 * initialized toward fixed end values. The constructors only record the end margins and the view.
 * initialize captures the start margins, and applyTransformation writes interpolated margins back
 * on each frame. The target's layout params must be MarginLayoutParams, or both methods throw
 * ClassCastException.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// 대상 뷰의 네 방향 마진을 현재 값에서 목표 값으로 보간하는 Animation.

public class AllMarginsAnimation extends Animation {

    private final View target;
    private Logger logger;
    private int startTop = 0x0;
    private int startLeft = 0x0;
    private int startRight = 0x0;
    private int startBottom = 0x0;
    private int endTop = 0x0;
    private int endLeft = 0x0;
    private int endRight = 0x0;
    private int endBottom = 0x0;

    /**
     * Arguments come in the order top, left, right, bottom, not Android's left, top, right,
     * bottom. Start margins stay 0 until initialize runs.
     */
    public AllMarginsAnimation(int top, int left, int right, int bottom, View target) {
        this.logger = Logger.getInstance();
        this.startTop = 0x0;
        this.startLeft = 0x0;
        this.startRight = 0x0;
        this.startBottom = 0x0;
        this.endTop = 0x0;
        this.endLeft = 0x0;
        this.endRight = 0x0;
        this.endBottom = 0x0;
        this.endTop = top;
        this.endLeft = left;
        this.endRight = right;
        this.endBottom = bottom;
        this.target = target;
    }

    /**
     * Uniform variant: all four end margins take the same value.
     */
    public AllMarginsAnimation(int margin, View target) {
        this.logger = Logger.getInstance();
        this.startTop = 0x0;
        this.startLeft = 0x0;
        this.startRight = 0x0;
        this.startBottom = 0x0;
        this.endTop = 0x0;
        this.endLeft = 0x0;
        this.endRight = 0x0;
        this.endBottom = 0x0;
        this.endTop = margin;
        this.endLeft = margin;
        this.endRight = margin;
        this.endBottom = margin;
        this.target = target;
    }

    // 시작 시 현재 마진값 저장
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // Start values are read here rather than in a constructor. A margin changed between
        // construction and start therefore still becomes the origin.
        super.initialize(width, height, parentWidth, parentHeight);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.target.getLayoutParams();
        this.startTop = marginLayoutParams.topMargin;
        this.startLeft = marginLayoutParams.leftMargin;
        this.startRight = marginLayoutParams.rightMargin;
        this.startBottom = marginLayoutParams.bottomMargin;
        this.logger.log(DensityUtils.decode("") + this.startTop);
        this.logger.log(StringDecoder.decode("") + this.startLeft);
        this.logger.log(DensityUtils.decode("") + this.startRight);
        this.logger.log(StringDecoder.decode("") + this.startBottom);
    }

    // 0~1 사이로 4개 마진값 보간
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Each margin is start plus the truncated product fraction × delta. For example, start 10,
        // end 50 and fraction 0.5 give 10 + 20 = 30. The int cast truncates toward zero, so a
        // shrinking margin rounds toward its start value: start 50, end 10 and fraction 0.33 give
        // 50 − 13 = 37.
        int newTopMargin = this.startTop + ((int) (interpolatedTime * ((float) (this.endTop - this.startTop))));
        int newLeftMargin = this.startLeft + ((int) (interpolatedTime * ((float) (this.endLeft - this.startLeft))));
        int newRightMargin = this.startRight + ((int) (interpolatedTime * ((float) (this.endRight - this.startRight))));
        int newBottomMargin = this.startBottom + ((int) (interpolatedTime * ((float) (this.endBottom - this.startBottom))));
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.target.getLayoutParams();
        lp.topMargin = newTopMargin;
        lp.leftMargin = newLeftMargin;
        lp.rightMargin = newRightMargin;
        lp.bottomMargin = newBottomMargin;
        // Setting the params object back on the view makes it lay out again, so the new margins
        // show on this frame.
        this.target.setLayoutParams(lp);
    }

    @Override
    public boolean willChangeBounds() {
        return false;
    }

    @Override
    public boolean willChangeTransformationMatrix() {
        return false;
    }
}
