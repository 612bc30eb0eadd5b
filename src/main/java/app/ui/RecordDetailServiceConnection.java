/*
 * Tracks the binding to the recorder service for a record detail activity. It stores the service
 * on connect and registers the activity for codes 4 and 2, and clears the reference on disconnect.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class RecordDetailServiceConnection implements ServiceConnection
{
  public final UIRecordDetailActivity activity;
  @Override
  public void onServiceDisconnected(ComponentName name)
  {
    activity.logger.debug(OperationResult.unscrambleString("")+name.getPackageName());
    
    // Null tells the activity that the service is gone.
    activity.recorderService = null;
  }
  
  @Override
  public void onServiceConnected(ComponentName name, IBinder service)
  {
    activity.logger.debug(StringDecoder3.decode("")+name.getPackageName());
    
    // The binder must be a RecorderManagerSvc.ServiceBinder, or this cast throws outside the try
    // block.
    activity.recorderService = ((RecorderManagerSvc.ServiceBinder)service).getService();
    try
    {
      if(activity.recorderService != null)
      {
        activity.recorderService.getApiModel().AddView(activity, 4);
        activity.recorderService.getApiModel().AddView(activity, 2);
      }
    }
    catch(Exception ex)
    {
        // A failed registration is only logged, and recorderService stays set.
        activity.logger.debug(OperationResult.unscrambleString("")+ex.getMessage());
    }
  }
  
  public RecordDetailServiceConnection(UIRecordDetailActivity activity)
  { this.activity = activity; }
}
