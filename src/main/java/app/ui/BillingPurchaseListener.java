/*
 * Handles the result of a purchase flow for PurchaseController. A failure is logged and shown in a
 * short toast together with the result. On success the purchased item's description is compared
 * with SKUs built by owner.buildSku. A timed SKU stores a day count in the static pendingDays and
 * fires purchaseEvent, and every non-null successful purchase ends with queryPurchases.
 */
package app.ui;

import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;

public class BillingPurchaseListener implements ResultCallback2
{
	public final PurchaseController     owner;
	
	public BillingPurchaseListener(PurchaseController context)
	{
		this.owner = context;
	}
	
	@Override
	public void onResult(OperationResult result, JsonRecord2 purchase)
	{
		PurchaseController.getLog().log(XorDecoder2.decode(""));
		
		if (result.isFailure())
		{
			PurchaseController.getLog().log(NoticeURLCheck.decode("") + result);
			
			Toast.makeText( 
				PurchaseController.getContext(owner), 
				PurchaseController.getContext(owner).getResources().getString(R.string.billing_purchase_error) + 
				   XorDecoder2.decode("") + result, Toast.LENGTH_SHORT ).show();      
		}
		else
		{
			PurchaseController.getLog().log(NoticeURLCheck.decode(""));

			if (purchase == null)
			{
				PurchaseController.getLog().log(XorDecoder2.decode(""));
			}
			else
			{
				PurchaseController.getLog().log(NoticeURLCheck.decode("") 
					+ purchase.toString());
				
				// The description must be non-null here, since equals is called on it.
				String s = purchase.getDescription();
				boolean t = false;
				
				// Reset to -1 before matching, so the no-ads SKU or an unmatched description
				// leaves no count from an earlier purchase.
				PurchaseController.pendingDays = -1;
				if (s.equals(owner.buildSku(PurchaseController.noAdsSku)))
				{
					owner.clearPending();
				}
				else if (s.equals(owner.buildSku(PurchaseController.days07Sku)))
				{
					// Each timed SKU stores a fixed count: the 07, 14, 30 and 90 SKUs give 60, 90,
					// 120 and 180, and the unlimited SKU gives 9999.
					PurchaseController.pendingDays = 1 * 60;
					t = true;
				}
				else if (s.equals(owner.buildSku(PurchaseController.days14Sku)))
				{
					PurchaseController.pendingDays = 1 * 90;
					t = true;
				}
				else if (s.equals(owner.buildSku(PurchaseController.days30Sku)))
				{
					PurchaseController.pendingDays = 1 * 120;
					t = true;
				}
				else if (s.equals(owner.buildSku(PurchaseController.days90Sku)))
				{
					PurchaseController.pendingDays = 1 * 180;
					t = true;
				}
				else if (s.equals(owner.buildSku(PurchaseController.daysUnlimitedSku)))
				{
					PurchaseController.pendingDays = 1 * 9999;
					t = true;
				}
				// The no-ads SKU and unknown descriptions skip the event, but queryPurchases still
				// runs for them.
				if (t)
				{
					PurchaseController.getLog().log(XorDecoder2.decode(""));
					owner.eventhandler(PurchaseController.purchaseEvent);
				}
				owner.queryPurchases();

			}
		}
	}
};
