/*
 * Links the main activity to the recorder service. On connect it stores the service on the
 * activity, starts auto sync when a startup is pending, and sets up the shared banner ad view. It
 * then registers the activity as the service callback and adds view ids 7, 2, then 11, 12 and 13
 * only for a pending startup, and 20 to the API model. On disconnect it clears the activity's
 * service reference, so other code must check for null.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.memory.RecordPopUp;
import com.zenvadex.smartlogplus.model.ResRegCoupon;

public class MainServiceConnection implements ServiceConnection
{
	public final UIMainActivity activity;
	
	
	public MainServiceConnection(UIMainActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onServiceConnected(ComponentName className, IBinder serviceBinder)
	{
		this.activity.logger.log(ResRegCoupon.decode("") + className.getPackageName());
		// The binder is cast to RecorderManagerSvc.ServiceBinder outside any try, so a binder of
		// another type throws here before anything else runs.
		this.activity.recorderService = ((RecorderManagerSvc.ServiceBinder) serviceBinder).getService();
        
		if (this.activity.pendingStartup)
		{
			this.activity.requestAutoSync();
		}
		
        // Set Banner AD
        try
        {
        	this.activity.checkServiceBound();
        	// The ad view is looked up and shared only when ads are enabled and no record popup is
        	// showing.
        	if (AppPreset.isAdEnabled() && !RecordPopUp.getPopupNow(UIMainActivity.getContext(this.activity)))
			{
				AdView adView = (AdView)this.activity.findViewById(R.id.adsView);
        		UIMainActivity.setSharedAdView(adView);

        		if(UIMainActivity.getSharedAdView() != null)
        		{
        			// Show Or Hide Consider ConfigValue
        			
        			if(ConfigManager.isUploadPolicy(UIMainActivity.getContext(this.activity)))
        			{
        				UIMainActivity.getSharedAdView().setVisibility(View.GONE);
        			}
        			
        			if(CouponManager.hasActiveCoupon(UIMainActivity.getContext(this.activity)))
        			{
        				UIMainActivity.getSharedAdView().setVisibility(View.GONE);
        			}
        		}
        	}
        } catch (Exception e)
        {
        	this.activity.logger.log(TextPattern.decode("") + e.getMessage());
        }	
		
        // A separate try keeps an ad setup failure from stopping callback registration and the
        // AddView calls.
        try
        {
            if(this.activity.recorderService != null)
            {
            	this.activity.recorderService.setCallbackInstance(this.activity);
            	this.activity.recorderService.getApiModel().AddView(this.activity, 7);
            	this.activity.recorderService.getApiModel().AddView(this.activity, 2);
            					
				if(this.activity.pendingStartup)
				{
					this.activity.recorderService.getApiModel().AddView(this.activity, 11);
	                this.activity.recorderService.getApiModel().AddView(this.activity, 12);
	                this.activity.recorderService.getApiModel().AddView(this.activity, 13);
				}
				
            	this.activity.recorderService.getApiModel().AddView(this.activity, 20);
            }
        }
        catch (Exception e)
        {
			this.activity.logger.log(ResRegCoupon.decode("") + e.getMessage());
        }
	}

	@Override
	public void onServiceDisconnected(ComponentName className)
	{
		this.activity.logger.log(TextPattern.decode("") + className.getPackageName());
		// Until the next connect, reads of the activity's recorderService see null.
		this.activity.recorderService = null;
	}

}
