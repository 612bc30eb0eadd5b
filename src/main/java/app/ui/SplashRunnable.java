package app.ui;

import com.zenvadex.smartlogplus.UI02SplashScreenActivity;

// After the splash delay: slides the icon outline; its animation end opens the login screen.
public class SplashRunnable implements Runnable {
    public final UI02SplashScreenActivity activity;

    public SplashRunnable(UI02SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UI02SplashScreenActivity.animateIconOutline(this.activity);
    }
}
