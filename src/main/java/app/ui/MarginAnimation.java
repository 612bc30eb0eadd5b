package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MarginAnimation extends Animation {
  private final boolean animateTop;
  private final boolean animateLeft;
  private int startTopMargin = 0;
  private int startLeftMargin = 0;
  private int endTopMargin = 0;
  private int endLeftMargin = 0;
  private final View target;

  public MarginAnimation(boolean aniTop, boolean aniLeft, int endTop, int endLeft, View v) {
    this.animateTop = aniTop;
    this.animateLeft = aniLeft;
    this.endTopMargin = endTop;
    this.endLeftMargin = endLeft;
    this.target = v;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    super.applyTransformation(interpolatedTime, t);
    int topMargin = this.startTopMargin;
    int leftMargin = this.startLeftMargin;
    if (this.animateTop)
      topMargin = this.startTopMargin + (int)((this.endTopMargin - this.startTopMargin) * interpolatedTime);
    if (this.animateLeft)
      leftMargin = this.startLeftMargin + (int)((this.endLeftMargin - this.startLeftMargin) * interpolatedTime);
    ((ViewGroup.MarginLayoutParams)this.target.getLayoutParams()).topMargin = topMargin;
    ((ViewGroup.MarginLayoutParams)this.target.getLayoutParams()).leftMargin = leftMargin;
    this.target.requestLayout();
  }

  @Override
  public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)this.target.getLayoutParams();
    this.startTopMargin = lp.topMargin;
    this.startLeftMargin = lp.leftMargin;
  }
}
