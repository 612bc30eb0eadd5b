/*
 * Runnable that calls the handler's onDestroy and then onReady, always in that order.
 */
package app.ui;

public class DeferredUpdateTask implements Runnable {
    public final ViewEventHandler owner;

    public DeferredUpdateTask(ViewEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onDestroy();
        owner.onReady();
    }
}
