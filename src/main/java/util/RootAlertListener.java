package util;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UI02SplashScreenActivity;

// The rooted-device alert's button: the app does not go on, the splash closes.
public class RootAlertListener implements DialogInterface.OnClickListener {
    public final UI02SplashScreenActivity activity;

    public RootAlertListener(UI02SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
