package app.ui;

import android.os.Binder;

import com.zenvadex.smartlogplus.Svc.CloudAutoUploadSvc;

public class CloudUploadBinder extends Binder 
{
	public final CloudAutoUploadSvc service;
	
	public CloudUploadBinder(CloudAutoUploadSvc service_) 
	{
		super();
		
		this.service = service_;
	}

	public CloudAutoUploadSvc getService() 
	{
		return this.service;
	}
	
};
