/*
 * Bitmap drawable that draws its bitmap twice side by side: once within its bounds, then again at
 * canvas x equal to the intrinsic width. For example, a 100-pixel-wide bitmap is repeated starting
 * at x = 100.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public class OffsetBitmapDrawable extends BitmapDrawable 
{
	public final LoginScreenView owner;
	
    public OffsetBitmapDrawable(LoginScreenView owner, Resources res, Bitmap bitmap)
    {
        super(res, bitmap);
		this.owner = owner;
	}

	@Override
    public void draw(Canvas canvas) 
    {
        super.draw(canvas);
        canvas.drawBitmap(getBitmap(), getIntrinsicWidth(), 0, null);
    }
}
