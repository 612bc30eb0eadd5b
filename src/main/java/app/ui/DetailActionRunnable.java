/*
 * Runnable that, once run, dispatches a stored action code to UIDetailActivity: 2 refreshes the
 * upload status and 4 logs it.
 */
package app.ui;

import com.zenvadex.smartlogplus.UIDetailActivity;

public class DetailActionRunnable implements Runnable
{

	private int action;
	public final UIDetailActivity activity;

	public void run()
	{
        // Does nothing unless the recorder service is bound and its API model reports ready; codes
        // other than 2 and 4 fall to the empty default.
        if(activity.recorderService != null && activity.recorderService.getApiModel().isReady())
        {
            switch(action)
            {
            default:
                break;
            case 2: // '\002'
                activity.refreshUploadStatus();
                break;
            case 4: // '\004'
                activity.logUploadStatus();
                break;
            }
        }
	}



	public DetailActionRunnable(UIDetailActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}
	
	
}
