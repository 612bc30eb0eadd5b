package app.ui;

import com.zenvadex.smartlogplus.widget.WheelView;

/**
 * Touch event handler for the wheel view.
 * 
 * Responds to progress, scroll cancellation, start and finish events.
 * Manages scroll physics including boundary clamping and fling initiation.
 */
public class WheelTouchListener implements ProgressCallback {

    /** Reference to the parent wheel view. */
    public final WheelView wheelView;

    public WheelTouchListener(final WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onCancel() {
        // If a fling is in progress, stop it, then reset the offset.
        if (WheelView.isFlingActive(this.wheelView)) {
            this.wheelView.stopScroll();
            WheelView.setFlingActive(this.wheelView, false);
        }
        WheelView.setScrollOffset(this.wheelView, 0);
        this.wheelView.invalidate();
    }

    @Override
    public void onProgress(final int deltaY) {
        WheelView.addScrollOffset(this.wheelView, deltaY);
        final int itemHeight = this.wheelView.getHeight();
        // Clamp the scroll offset to the view height
        if (WheelView.getScrollOffset(this.wheelView) > itemHeight) {
            WheelView.setScrollOffset(this.wheelView, itemHeight);
            WheelView.getScroller(this.wheelView).stop();
        } else if (WheelView.getScrollOffset(this.wheelView) < -itemHeight) {
            WheelView.setScrollOffset(this.wheelView, -itemHeight);
            WheelView.getScroller(this.wheelView).stop();
        }
    }

    @Override
    public void onStart() {
        // If the scroll offset is large enough, start a fling
        if (Math.abs(WheelView.getScrollOffset(this.wheelView)) > 1) {
            WheelView.getScroller(this.wheelView).fling(WheelView.getScrollOffset(this.wheelView), 0);
        }
    }

    @Override
    public void onFinish() {
        // Set the fling flag and notify the wheel that scrolling finished
        WheelView.setFlingActive(this.wheelView, true);
        this.wheelView.onScrollFinished();
    }
}
