/*
 * On each animation frame, rebuilds the background image's matrix: it shifts the image left by its
 * intrinsic width times the animated fraction, then scales it so its intrinsic height fills the
 * view's height. While the view's enabled flag is set, it also slides the image in from the right
 * by shrinking its left padding from the full screen width toward zero, and clears the flag once
 * zero is reached.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

public class ScrollAnimationListener
	implements ValueAnimator.AnimatorUpdateListener
{
	public final LoginScreenView image;
	private Matrix matrix;

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		this.matrix.reset();

		int intrinsicHeight = LoginScreenView.getBackgroundImage(this.image).getDrawable().getIntrinsicHeight();
		
		float mScrollPosition = -((float)LoginScreenView.getBackgroundImage(this.image).getDrawable().getIntrinsicWidth() * animation.getAnimatedFraction());
		// The translation is applied before the scale, so the shift is scaled too. Example:
		// intrinsic height 500 in a 1000-pixel view gives scale 2, and fraction 0.5 of an 800-wide
		// image moves it 400, then 800 on screen.
		this.matrix.postTranslate(mScrollPosition, 0f);
		float mScale = (float)LoginScreenView.getBackgroundImage(this.image).getHeight() / (float)intrinsicHeight;
		this.matrix.postScale(mScale, mScale);
		LoginScreenView.getBackgroundImage(this.image).setImageMatrix(this.matrix);

		if (LoginScreenView.isEnabled(this.image))
		{
			DisplayMetrics metrics = new DisplayMetrics();
			image.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Example: a 1080-pixel screen at fraction 0.25 gives 1080 - 270 = 810 pixels of
			// padding.
			int mPaddingLeft = metrics.widthPixels - (int)((float)metrics.widthPixels * animation.getAnimatedFraction());
			if (mPaddingLeft <= 0)
			{
				LoginScreenView.setEnabled(this.image, false);
				mPaddingLeft = 0;
			}
			LoginScreenView.getBackgroundImage(this.image).setPadding(mPaddingLeft, 0, 0, 0);
		}
	}

	public ScrollAnimationListener(LoginScreenView image)
	{
		this.image = image;
		this.matrix = new Matrix();
	}
}
