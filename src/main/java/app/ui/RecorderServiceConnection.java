/*
 * Connects RecordScreen to the recorder service. On connect, it stores the service taken from the
 * binder in owner.recorderService, registers the owner with the navigator and the service's API
 * model, then asks the navigator to update. On disconnect, it clears that field.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

public class RecorderServiceConnection implements ServiceConnection
{
    public final RecordScreen owner;
    
    public void onServiceConnected(ComponentName name, IBinder service)
    {
    	owner.log.log(TimeFormatUtil.decodeXorKey( "") + name.getPackageName());
    	
    	// The cast requires a RecorderManagerSvc.ServiceBinder, and it sits outside the try below.
    	owner.recorderService = ((RecorderManagerSvc.ServiceBinder) service).getService();

		try
		{
	    	// A registration error is only logged, and recorderService stays set.
	    	if(owner.recorderService != null)
	    	{
				RecordScreen.getNavigator(owner).AddView(owner, 1200);
	    		owner.recorderService.getApiModel().AddView(owner, 2);
	    		RecordScreen.getNavigator(owner).Update(1200);
	    	}
		}
		catch(Exception e)
		{
			owner.log.log(XorStringCodec.decodeXor( "") + e.getMessage());
		}
    }
   
    public void onServiceDisconnected(ComponentName name)
    {
    	owner.log.log(TimeFormatUtil.decodeXorKey( "") + name.getPackageName());
    	owner.recorderService = null;
    }
    
    public RecorderServiceConnection(RecordScreen owner)
    {
		super();
		this.owner = owner;
	}
}
