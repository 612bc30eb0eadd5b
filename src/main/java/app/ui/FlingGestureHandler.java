package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

// Scrolling of a WheelView: turns drags and flings (FlingGestureListener) into scroll steps and
// reports them to its ProgressCallback (WheelTouchListener): onProgress(distance) for each step,
// onFinish() when a scroll begins, onStart() when the wheel must be justified on an item and
// onCancel() when the scroll is over.
public class FlingGestureHandler {
    public static final int MESSAGE_SCROLL = 0;
    public static final int MESSAGE_JUSTIFY = 1;
    private static final int SCROLLING_DURATION = 400;
    private static final int MIN_DELTA_FOR_SCROLLING = 1;
    private static final int STEP_DELAY = 10;

    private final ProgressCallback listener;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private final Handler handler;
    private int currentY;
    private float lastTouchedY;
    private boolean scrolling;

    public FlingGestureHandler(Context context, ProgressCallback listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new FlingGestureListener(this));
        this.gestureDetector.setIsLongpressEnabled(false);
        this.scroller = new Scroller(context);
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                onScrollMessage(msg.what);
                return true;
            }
        });
    }

    // Scrolls by distance pixels in time ms (0: the default duration).
    public void fling(int distance, int time) {
        this.scroller.forceFinished(true);
        this.currentY = 0;
        this.scroller.startScroll(0, 0, 0, distance, time != 0 ? time : SCROLLING_DURATION);
        sendScrollMessage(MESSAGE_SCROLL);
        startScrolling();
    }

    public void stop() {
        this.scroller.forceFinished(true);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchedY = event.getY();
                this.scroller.forceFinished(true);
                this.handler.removeMessages(MESSAGE_SCROLL);
                this.handler.removeMessages(MESSAGE_JUSTIFY);
                break;
            case MotionEvent.ACTION_MOVE:
                int distance = (int) (event.getY() - this.lastTouchedY);
                if (distance != 0) {
                    startScrolling();
                    this.listener.onProgress(distance);
                    this.lastTouchedY = event.getY();
                }
                break;
            default:
                break;
        }
        if (!this.gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    private void onScrollMessage(int what) {
        this.scroller.computeScrollOffset();
        int y = this.scroller.getCurrY();
        int delta = this.currentY - y;
        this.currentY = y;
        if (delta != 0) {
            this.listener.onProgress(delta);
        }
        if (Math.abs(y - this.scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
            this.scroller.forceFinished(true);
        }
        if (!this.scroller.isFinished()) {
            this.handler.sendEmptyMessageDelayed(what, STEP_DELAY);
        } else if (what == MESSAGE_SCROLL) {
            justify();
        } else {
            finishScrolling();
        }
    }

    private void justify() {
        this.listener.onStart();
        sendScrollMessage(MESSAGE_JUSTIFY);
    }

    private void startScrolling() {
        if (!this.scrolling) {
            this.scrolling = true;
            this.listener.onFinish();
        }
    }

    private void finishScrolling() {
        if (this.scrolling) {
            this.listener.onCancel();
            this.scrolling = false;
        }
    }

    private void sendScrollMessage(int what) {
        this.handler.removeMessages(MESSAGE_SCROLL);
        this.handler.removeMessages(MESSAGE_JUSTIFY);
        this.handler.sendEmptyMessage(what);
    }

    public static Scroller getScroller(FlingGestureHandler handler) {
        return handler.scroller;
    }

    public static int getCurrentY(FlingGestureHandler handler) {
        return handler.currentY;
    }

    public static void setCurrentY(FlingGestureHandler handler, int y) {
        handler.currentY = y;
    }

    public static void sendScrollMessageFor(FlingGestureHandler handler, int what) {
        handler.sendScrollMessage(what);
    }

    // String-decoder alias: the strings it is called with are blanked, so it returns its argument.
    public static String unscrambleString(String s) {
        return s;
    }
}
