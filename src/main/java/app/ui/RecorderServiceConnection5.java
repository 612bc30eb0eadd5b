/*
 * Connects a PurchaseController to the recorder service. On connect it takes the service from the
 * binder, stores it on the controller and refreshes the controller, then passes the controller to
 * the service's API model through AddView with 11, 12 and 13. Any exception from those calls is
 * logged. On disconnect the stored service reference is cleared.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

public class RecorderServiceConnection5 implements ServiceConnection {
    public final PurchaseController owner;

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        PurchaseController.getLog().log( DriveTitleDecoder.xorDecode("") + className.getPackageName());

        owner.recorderService = ((RecorderManagerSvc.ServiceBinder) service).getService();

        // refresh runs after the assignment above, so it already sees the connected service.
        owner.refresh();
        try {
            if (owner.recorderService != null ) {
                owner.recorderService.getApiModel().AddView(owner, 11);
                owner.recorderService.getApiModel().AddView(owner, 12);
                owner.recorderService.getApiModel().AddView(owner, 13);
            }
        } catch ( Exception e ){
            PurchaseController.getLog().log( LogStringDecoder.decode("") + e.getMessage() );
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        PurchaseController.getLog().log( DriveTitleDecoder.xorDecode("") + className.getPackageName());
        // Later null checks such as the one above treat the service as gone.
        owner.recorderService = null;
    }

    public RecorderServiceConnection5( PurchaseController f) {
        super();
        this.owner = f;
    }
}
