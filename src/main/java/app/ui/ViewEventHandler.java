package app.ui;

import android.app.Activity;
import android.os.Handler;

/**
 * Registers with a ModeAwareTimer for modes 1 to 3 and runs each event on the activity's UI thread
 * through an ActionRunnable; the lifecycle hooks are empty by default and subclasses can override
 * them.
 */
public class ViewEventHandler implements EventHandler {
    public int delay = 500;
    public Activity activity;
    public ModeAwareTimer view = null;

    /**
     * Unregisters from the timer it is attached to and clears the reference, so a second call does
     * nothing.
     */
    public void detach() {
        if (this.view != null) {
            this.view.DelView(this);
            this.view = null;
        }
    }

    public ViewEventHandler(Activity activity, int delay) {
        this.activity = activity;
        this.delay = delay;
    }

    public ViewEventHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void eventhandler(int mode) {
        assert this.activity != null;
        // runOnUiThread lets the timer fire from any thread while the ActionRunnable runs on the
        // UI thread.
        this.activity.runOnUiThread(new ActionRunnable(this, mode));
    }

    public void onEvent(int mode) {
    }

    public void attachTo(ModeAwareTimer v) {
        this.view = v;
        // Registers the same handler three times, once for each mode; detach removes it with a
        // single DelView call.
        v.AddView(this, 1);
        v.AddView(this, 2);
        v.AddView(this, 3);
    }

    public void onReady() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void startDelayed() {
        // A negative delay is clamped to 0, so for example -100 posts immediately.
        if (this.delay < 0) {
            this.delay = 0;
        }
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the UI thread.
        new Handler().postDelayed(new DeferredUpdateTask(this), (long) this.delay);
    }
}
