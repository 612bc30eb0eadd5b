/*
 * Blinks the login screen's record icon by switching its visibility on each run and scheduling the
 * screen's retryTask again one second later.
 */
package app.ui;

import android.view.View;

public class RecIconBlinkRunnable implements Runnable {
    public final LoginScreen loginScreen;

    public RecIconBlinkRunnable(LoginScreen v) {
        this.loginScreen = v;
    }

    @Override
    public void run() {
        // An even result from incrementStep hides the icon and an odd one shows it.
        if (LoginScreen.incrementStep(this.loginScreen) % 2 == 0) {
            LoginScreen.getRecIcon(this.loginScreen).setVisibility(View.INVISIBLE);
        } else {
            LoginScreen.getRecIcon(this.loginScreen).setVisibility(View.VISIBLE);
        }
        // Resetting the step to 0 at 2 keeps the counter cycling between a few small values.
        if (LoginScreen.getStep(this.loginScreen) == 2) {
            LoginScreen.setStep(this.loginScreen, 0);
        }
        LoginScreen.getHandler(this.loginScreen).postDelayed(this.loginScreen.retryTask, 1000L);
    }
}
