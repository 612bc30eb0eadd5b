/*
 * Dialog button handler that closes the app from the login screen: it shows the termination toast,
 * finishes the activity, then stops the activity's recorder service.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UILoginActivity;

public class ExitAppClickListener implements DialogInterface.OnClickListener {
    public ExitAppClickListener(UILoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(activity, activity.getResources().getString(R.string.app_will_be_terminated), Toast.LENGTH_SHORT).show();
        activity.finish();
        // Sets the no-restart flag before the service stops itself, so the flag is already in
        // place when it stops.
        activity.recorderService.setNoRestart(true);
        activity.recorderService.stopSelf();
    }

    public final UILoginActivity activity;
}
