/*
 * Routes taps on the billing screen's buttons to UIInAppBillingActivity by view id. Purchase and
 * Google connect pass the activity's item for their constant, the two query buttons call their
 * query methods, and any other id is ignored.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIInAppBillingActivity;

public class BillingClickListener implements View.OnClickListener{
	public final UIInAppBillingActivity activity;
	
	public BillingClickListener(UIInAppBillingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btnPurchase:
			activity.purchase(activity.getItem(UIInAppBillingActivity.ITEM_PURCHASE));
			break;
		case R.id.btuQueryPurchasedItems:
			activity.queryPurchasedItems();
			break;
		case R.id.btnQueryAllItems:
			activity.queryAllItems();
			break;
		case R.id.connect_google:
			activity.connectGoogle(activity.getItem(UIInAppBillingActivity.ITEM_CONNECT));
			break;
		default:
			break;
			
		}

	}
}
