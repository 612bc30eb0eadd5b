/*
 * Binder that carries a CloudAutoUploadSvc reference, so whoever holds the binder can get the
 * service instance through getService.
 */
package app.ui;

import android.os.Binder;

import com.zenvadex.smartlogplus.Svc.CloudAutoUploadSvc;

public class CloudUploadBinder extends Binder 
{
	public final CloudAutoUploadSvc service;
	
	public CloudUploadBinder(CloudAutoUploadSvc service) 
	{
		super();
		
		this.service = service;
	}

	public CloudAutoUploadSvc getService() 
	{
		return this.service;
	}
	
};
