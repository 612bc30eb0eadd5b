package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

// CallDetailView's link to the recorder service: it hears the upload (2), memo (3) and update (4) results.
public class CallDetailServiceConnection implements ServiceConnection {
    public final CallDetailView owner;

    public CallDetailServiceConnection(CallDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.owner.logger.log("bound " + name.getPackageName());
        this.owner.recorderService = ((RecorderManagerSvc.ServiceBinder) service).getService();
        if (this.owner.recorderService != null) {
            this.owner.recorderService.getApiModel().AddView(this.owner, 2);
            this.owner.recorderService.getApiModel().AddView(this.owner, 3);
            this.owner.recorderService.getApiModel().AddView(this.owner, 4);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.owner.logger.log("unbound " + name.getPackageName());
        this.owner.recorderService = null;
    }
}
