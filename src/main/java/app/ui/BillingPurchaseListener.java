package app.ui;

import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;

public class BillingPurchaseListener implements ResultCallback2
{
	public final BillingTab     owner;
	
	public BillingPurchaseListener(BillingTab context)
	{
		this.owner = context;
	}
	
	@Override
	public void onResult(OperationResult result, JsonRecord2 purchase)
	{
		BillingTab.getLog().log(XorDecoder2.decode(""));
		
		if (result.isFailure())
		{
			BillingTab.getLog().log(NoticeURLCheck.decode("") + result);
			
			Toast.makeText( 
				BillingTab.getContext(owner), 
				BillingTab.getContext(owner).getResources().getString(R.string.billing_purchase_error) + 
				   XorDecoder2.decode("") + result, Toast.LENGTH_SHORT ).show();      
		}
		else
		{
			BillingTab.getLog().log(NoticeURLCheck.decode(""));

			if (purchase == null)
			{
				BillingTab.getLog().log(XorDecoder2.decode(""));
			}
			else
			{
				BillingTab.getLog().log(NoticeURLCheck.decode("") 
					+ purchase.toString());
				
				String s = purchase.getDescription();
				boolean t = false;
				
				BillingTab.pendingDays = -1;
				if (s.equals(owner.buildSku(BillingTab.noAdsSku)))
				{
					owner.clearPending();
				}
				else if (s.equals(owner.buildSku(BillingTab.days07Sku)))
				{
					BillingTab.pendingDays = 1 * 60;
					t = true;
				}
				else if (s.equals(owner.buildSku(BillingTab.days14Sku)))
				{
					BillingTab.pendingDays = 1 * 90;
					t = true;
				}
				else if (s.equals(owner.buildSku(BillingTab.days30Sku)))
				{
					BillingTab.pendingDays = 1 * 120;
					t = true;
				}
				else if (s.equals(owner.buildSku(BillingTab.days90Sku)))
				{
					BillingTab.pendingDays = 1 * 180;
					t = true;
				}
				else if (s.equals(owner.buildSku(BillingTab.daysUnlimitedSku)))
				{
					BillingTab.pendingDays = 1 * 9999;
					t = true;
				}
				if (t)
				{
					BillingTab.getLog().log(XorDecoder2.decode(""));
					owner.eventhandler(BillingTab.purchaseEvent);
				}
				owner.queryPurchases();

			}
		}
	}
};
