/*
 * Counts taps and unlocks a control in the password activity once maxClicks taps arrive inside a
 * clickIntervalMs window; it then marks the activity unlocked and enables its unlock target. The
 * window start is stored in the activity, the count in this object.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.zenvadex.smartlogplus.UIConfigPassword_Row2_Activity;

public class PasswordClickGuard implements View.OnClickListener {
    public int clickCount;
    public final UIConfigPassword_Row2_Activity activity;
    public long clickIntervalMs;
    public int maxClicks;

    public PasswordClickGuard(UIConfigPassword_Row2_Activity activity) {
        this.activity = activity;
        this.clickIntervalMs = 5000;
        this.maxClicks = 10;
        this.clickCount = 0;
    }

    @Override
    public void onClick(View view) {
        // Once unlocked, this check makes every later tap do nothing.
        if (!UIConfigPassword_Row2_Activity.isUnlocked(this.activity)) {
            // The window resets only after more than 5000 ms since its recorded start and does not
            // slide: taps from 0 s to 4.5 s reach 10 and unlock, but a tenth tap at 6 s restarts
            // the count at 1.
            if (SystemClock.elapsedRealtime() - UIConfigPassword_Row2_Activity.getLastClickTime(this.activity) > this.clickIntervalMs) {
                UIConfigPassword_Row2_Activity.setLastClickTime(this.activity, SystemClock.elapsedRealtime());
                this.clickCount = 0;
            }
            this.clickCount++;
            if (this.clickCount >= this.maxClicks) {
                UIConfigPassword_Row2_Activity.setUnlocked(this.activity, true);
                UIConfigPassword_Row2_Activity.getUnlockTarget(this.activity).setEnabled(true);
            }
        }
    }
}
