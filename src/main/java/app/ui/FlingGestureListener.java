/*
 * Turns fling gestures into scroller motion for a FlingGestureHandler. Scroll events are consumed
 * without any action.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FlingGestureHandler owner;

    @Override
    public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float dx, float dy) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {

        // Each fling restarts from y 0 with no horizontal movement and no vertical bounds. The
        // velocity is negated, so a negative velocityY gives increasing scroller y, and a scroll
        // message with 0 is then sent to the handler.
        FlingGestureHandler.setCurrentY(owner, 0);

        FlingGestureHandler.getScroller(owner).fling(0, FlingGestureHandler.getCurrentY(owner), 0, (int) -velocityY, 0, 0,
                -Integer.MAX_VALUE,Integer.MAX_VALUE);

        FlingGestureHandler.sendScrollMessageFor(owner, 0);
        return true;
    }


    public FlingGestureListener(FlingGestureHandler flingGestureHandler) {
        this.owner = flingGestureHandler;
    }
}
