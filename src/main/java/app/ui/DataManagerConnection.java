/*
 * Service connection that publishes the bound recorder through DataManagerSvc's static holder. On
 * connect it unwraps the binder and stores the recorder; on disconnect it stores null. Both
 * callbacks log the component's package name.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.DataManagerSvc;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

public class DataManagerConnection implements ServiceConnection {
	public final DataManagerSvc dataService;
	public Logger logger;

	@Override
	public void onServiceDisconnected(ComponentName name) {
		logger.write(TextPattern.decode("") + name.getPackageName());
		DataManagerSvc.setBoundRecorder(null);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		logger.write(TextPattern.decode("") + name.getPackageName());
		// The cast assumes the bound service returns a RecorderManagerSvc.ServiceBinder; any other
		// binder type throws ClassCastException here.
		RecorderManagerSvc.ServiceBinder binder = (RecorderManagerSvc.ServiceBinder) service;
		RecorderManagerSvc recorder = binder.getService();
		DataManagerSvc.setBoundRecorder(recorder);
		// Reads the static holder back so that a null service from the binder gets logged.
		if (DataManagerSvc.getBoundRecorder() == null) {
			logger.write(ContextHelper.decode(""));
		}

	}


	public DataManagerConnection(final DataManagerSvc dataService) {
		this.dataService = dataService;
		this.logger = Logger.getInstance();
	}
}
