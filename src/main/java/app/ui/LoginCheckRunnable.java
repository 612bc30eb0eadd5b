/*
 * Deferred step for UILoginActivity that runs one numbered action once the recorder service
 * exists. If the service's API model has no verify info, only action 11 reacts, with a
 * non-cancelable alert whose button uses TerminateAppListener. Otherwise actions 1, 5, 6 and 11 go
 * to service binding, saving the login config, the update check and signature verification.
 */
package app.ui;

import android.app.AlertDialog;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UILoginActivity;

public class LoginCheckRunnable implements Runnable
{
	public final UILoginActivity 	activity;
	private int 					action;
	
	public LoginCheckRunnable(UILoginActivity activity, int action)
	{
		this.activity = activity;
		this.action = action;
	}
	
	@Override
	public void run()
	{
		
		// With no service yet the runnable does nothing, and the action is dropped.
		if ( this.activity.recorderService != null )
		{
			if (!this.activity.recorderService.getApiModel().hasVerifyInfo())
			{
				switch (this.action)
				{
				case 11:
					{
						UILoginActivity.getLogger(this.activity).log(SignatureVerifier.xorUnscramble(""));
						new AlertDialog.Builder(this.activity)
						.setTitle(app.ui.XorDecoder2.decode(""))
						.setMessage( this.activity.getResources().getString(R.string.app_verify_info_get_failed))
						.setCancelable(false)
						.setPositiveButton(SignatureVerifier.xorUnscramble(""), new TerminateAppListener(this))
						.show();
						break;
					}
				}
			}
			else
			{
				// Action codes other than 1, 5, 6 and 11 match no case and do nothing.
				switch ( this.action )
				{
				case 1:
					this.activity.ensureServiceBound();
					break;
				case 5:
					this.activity.saveLoginConfig();
					break;
				case 6:
					this.activity.checkForUpdate();
					break;
				case 11:
					this.activity.verifyAppSignature();
					break;
				}
			}
		}
	}
};
