/*
 * Links a UIRecordTitleActivity to its recorder service. On connect it unwraps the service from
 * the binder, stores it on the activity and registers the activity with the service's API model
 * under code 4. On disconnect it logs and clears the reference.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.UIRecordTitleActivity;

public class RecordServiceConnection implements ServiceConnection {
    public final UIRecordTitleActivity activity;

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        activity.logger.info(FlingGestureHandler.unscrambleString("") + componentName.getPackageName());
        activity.recorderService = null;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder serviceReference) {
        activity.logger.info(FlingGestureHandler.unscrambleString("") + componentName.getPackageName());
        // The cast requires the binder to be a RecorderManagerSvc.ServiceBinder, or it throws. The
        // null check below covers a getService that returns null.
        activity.recorderService = ((RecorderManagerSvc.ServiceBinder) serviceReference).getService();
        // Any exception from AddView is logged with its message and swallowed, and the stored
        // service reference is kept.
        try {
            if (activity.recorderService != null) {
                activity.recorderService.getApiModel().AddView(activity, 4);
            }
        } catch (Exception e) {
            activity.logger.info(LogPrefix.xorDecode("") + e.getMessage());
        }
    }

    public RecordServiceConnection(UIRecordTitleActivity activity) {
        this.activity = activity;
    }
}
