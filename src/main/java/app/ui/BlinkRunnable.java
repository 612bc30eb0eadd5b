/*
 * Blinks the login screen's recording icon by switching its visibility on each run, then posts the
 * screen's scrollRunnable again after 1000 ms through the screen's handler.
 */
package app.ui;

import android.view.View;

public class BlinkRunnable implements Runnable {
    public final LoginScreenView blinker;

    public BlinkRunnable(LoginScreenView screenView) {
        this.blinker = screenView;
    }


    public void run() {
        // The value returned by incrementCounter decides the state: an even value hides the icon
        // and an odd value shows it.
        if (LoginScreenView.incrementCounter(blinker) % 2 == 0)
            LoginScreenView.getRecIcon(blinker).setVisibility(View.INVISIBLE);
        else
            LoginScreenView.getRecIcon(blinker).setVisibility(View.VISIBLE);
        // Resetting at 2 stops the counter from growing over repeated runs.
        if (LoginScreenView.getCounter(blinker) == 2)
            LoginScreenView.setCounter(blinker, 0);
        LoginScreenView.getHandler(this.blinker).postDelayed(blinker.scrollRunnable, 1000L);
    }
}
