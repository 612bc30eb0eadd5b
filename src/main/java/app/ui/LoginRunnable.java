/*
 * Marks the login activity as verified, then asks the recorder service's API model to request a
 * login using the activity's context.
 */
package app.ui;

import com.zenvadex.smartlogplus.UILoginActivity;

public class LoginRunnable implements Runnable {
    public final UILoginActivity activity;

    @Override // java.lang.Runnable
    public void run() {
        // Set before the request, so the flag is true whether or not the login call succeeds.
        UILoginActivity.setVerified(this.activity, true);
        int error = this.activity.recorderService.getApiModel().requestLogin(ApiStringDecoder.decode(""), UILoginActivity.getActivityContext(this.activity));
        if (error != 0) {
        }
    }

    public LoginRunnable(UILoginActivity activity2) {
        this.activity = activity2;
    }
}
