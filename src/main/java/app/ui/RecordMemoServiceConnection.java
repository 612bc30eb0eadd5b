/*
 * Links the memo activity to the recorder service. On connect it stores the service taken from the
 * binder and registers the activity with the service's API model as view 3. On disconnect it
 * clears that reference.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.UIRecordMemoActivity;

public class RecordMemoServiceConnection implements ServiceConnection {

    public RecordMemoServiceConnection(UIRecordMemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        activity.logger.log(ViewFactory.xorString("") + componentName.getPackageName());
        // The cast requires the binder to be the recorder service's ServiceBinder; it sits outside
        // the try, so a ClassCastException would escape this callback.
        activity.recorderService = ((RecorderManagerSvc.ServiceBinder) binder).getService();
        try {
            if (activity.recorderService != null) {
                activity.recorderService.getApiModel().AddView(activity, 3);
            }
        } catch (Exception e) {
            activity.logger.log(XorStringDecoder2.xorDecode("") + e.getMessage());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        activity.logger.log(ViewFactory.xorString("") + componentName.getPackageName());
        activity.recorderService = null;
    }

    public final UIRecordMemoActivity activity;
}
