/*
 * On the login dialog's confirm button, logs the click. Only when the recorder service is bound
 * and the isGingerbreadOrNewer check on the activity context passes does it ask the service's API
 * model to log in; otherwise it just logs.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UILoginActivity;

public class LoginConfirmListener implements DialogInterface.OnClickListener
{
	public final UILoginActivity activity;
	
	
	public LoginConfirmListener(UILoginActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		UILoginActivity.getLogger(this.activity).log(StringDecoder2.decode(""));
		
		// 회원 가입후 자동 로그인 요청
		if (this.activity.recorderService != null)
		{
			if(ServerRequestManager.isGingerbreadOrNewer(UILoginActivity.getActivityContext(this.activity)))
			{
				UILoginActivity.getLogger(this.activity).log(ContextHelper.decodeXorText(""));
				// The login request is handed to the API model with the activity context; this
				// listener does not wait for or read any result.
				this.activity.recorderService.getApiModel().requestLogin(UILoginActivity.getActivityContext(this.activity));
			}
			else
			{
				UILoginActivity.getLogger(this.activity).log(StringDecoder2.decode(""));
			}
		}
	}

}
