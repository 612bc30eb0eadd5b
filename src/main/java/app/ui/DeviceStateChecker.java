package app.ui;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

// Tells whether the device is in use: screen on and not behind the lock screen.
public class DeviceStateChecker {

    public static boolean check(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean interactive = power == null || power.isInteractive();
        boolean locked = keyguard != null && keyguard.isKeyguardLocked();
        return interactive && !locked;
    }
}
