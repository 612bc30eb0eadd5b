package app.ui;

import com.zenvadex.smartlogplus.UI01InAppBillingActivity;

public class BillingResultRunnable implements Runnable {
	private int code;
	
	public BillingResultRunnable(UI01InAppBillingActivity activity, int code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void run() {

		if (this.activity.billingHelper != null && this.activity.billingHelper.getApiModel().isReady()) {

			switch (code) {
			case 11:
				this.activity.onPurchaseFinished();
				break;
			default:
				break;
			}
		}
	}

	public final UI01InAppBillingActivity activity;
}
