package app.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * PasswordFunctionPage (page 53): ten taps on the launch label within five seconds enable its check box.
 */
public class ThrottledClickListener implements View.OnClickListener {
    public int clickCount = 0;
    public long clickIntervalMs = 5000;
    public int maxClicks = 10;
    public final PasswordFunctionPage owner;

    public ThrottledClickListener(PasswordFunctionPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!PasswordFunctionPage.isLocked(owner)) {
            if (SystemClock.elapsedRealtime() - PasswordFunctionPage.getTimestamp(owner) > clickIntervalMs) {
                PasswordFunctionPage.setTimestamp(owner, SystemClock.elapsedRealtime());
                clickCount = 0;
            }
            clickCount++;
            if (clickCount >= maxClicks) {
                PasswordFunctionPage.setLocked(owner, true);
                PasswordFunctionPage.getLaunchingCheck(owner).setEnabled(true);
            }
        }
    }
}
