/*
 * Binds the login activity to the recorder service. On connection it stores the service on the
 * activity, registers four view numbers with the service's API model and, depending on the app
 * presets, calls the activity's isApiConnected. On disconnection the stored reference is cleared.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.UILoginActivity;
import com.zenvadex.smartlogplus.config.CouponRepo;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.model.ResUserLogin;

public class LoginServiceConnection implements ServiceConnection {
    public final UILoginActivity activity;
    /**
     * Creates a new instance of LoginServiceConnection
     */
    public LoginServiceConnection(UILoginActivity loginActivity) {
        activity = loginActivity;
    }

    /**
     * Handles a connection when onServiceConnected is called
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        UILoginActivity.getLogger(activity).log(ResUserLogin.decode("") + componentName.getPackageName());

        // The binder is cast to RecorderManagerSvc.ServiceBinder outside the try block, so a
        // binder of another type throws ClassCastException here instead of being logged.
        activity.recorderService = ((RecorderManagerSvc.ServiceBinder) iBinder).getService();

        try {
            if (activity.recorderService != null) {
                // Registers view numbers 1, 5, 6 and 11 in that order, each tied to this activity.
                activity.recorderService.getApiModel().AddView(activity, 1);
                activity.recorderService.getApiModel().AddView(activity, 5);
                activity.recorderService.getApiModel().AddView(activity, 6);
                activity.recorderService.getApiModel().AddView(activity, 11);

                UILoginActivity.getContext(activity);
                if (AppPreset.isLoginPreset()) {
                    UILoginActivity.getContext(activity);
                    if (!AppPreset.isLocalPreset()) {
                        UILoginActivity.getContext(activity);
                        if (!AppPreset.isOfflinePreset()) {
                            UILoginActivity.getContext(activity);
                            if (AppPreset.isDemoPreset()) {}
                        }
                    }
                }
                UILoginActivity.getContext(activity);
                // Returns early unless the direct-login or login preset is active. For example,
                // with neither preset set, isApiConnected is never called.
                if (!AppPreset.isDirectLoginPreset()) {
                    UILoginActivity.getContext(activity);
                    if (!AppPreset.isLoginPreset()) {
                        return;
                    }
                }
                activity.isApiConnected();
            }
        } catch (Exception e) {
            // Any exception from registration or the preset checks is logged with its message and
            // not rethrown.
            UILoginActivity.getLogger(activity).log(CouponRepo.decode("") + e.getMessage());
        }
    }

    /**
     * Handles a disconnection when onServiceDisconnected is called
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        UILoginActivity.getLogger(activity).log(ResUserLogin.decode("") + componentName.getPackageName());

        // Cleared so code on the activity sees null while unbound; the next onServiceConnected
        // stores the service again.
        activity.recorderService = null;
    }

}
