/*
 * Receives the billing setup result for UIMainActivity. A failure logs the result and shows the
 * not-connected toast; a success sets the static iabConnected flag, logs the result and calls
 * stopPlayer.
 */
package app.ui;

import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;

public class BillingSetupListener implements DataCallback
{
	public final UIMainActivity  owner;
	
	public BillingSetupListener(UIMainActivity ctx_)
	{
		this.owner = ctx_;
	}
			
	@Override
	public void onDataReady(OperationResult result) 		
	{
		String msg_;
		
		if (!result.isSuccess())
		{
			owner.logger.log(  IntRange.xorString("") 
					+  result);
			
			// The message is looked up on both paths, and only the failure path puts it in a
			// toast.
			msg_ = UIMainActivity.getContext(owner).getResources().getString(R.string.iab_not_connected);
			
			Toast.makeText(UIMainActivity.getContext(owner), msg_, Toast.LENGTH_SHORT ).show();
		}
		else
		{
			UIMainActivity.iabConnected = true;
			
			owner.logger.log( XorStringDecoder.xorDecode("") 
					+ result);

			msg_ = UIMainActivity.getContext(owner).getResources().getString(R.string.iab_connected);
			
			owner.stopPlayer();
		}
	}
};
