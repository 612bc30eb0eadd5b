/*
 * Runnable that forwards one integer action code to its ViewEventHandler: 1 calls startDelayed, 2
 * calls onStart, 3 calls onStop, and any other value goes to onEvent.
 */
package app.ui;

public class ActionRunnable implements Runnable {

    public final ViewEventHandler owner;
    private int action;

    public ActionRunnable(ViewEventHandler owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 1) {
            owner.startDelayed();
        } else if (action == 2) {
            owner.onStart();
        } else if (action == 3) {
            owner.onStop();
        } else {
            owner.onEvent(action);
        }
    }
}
