package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

/**
 * Result of the main screen's purchase query: an owned no-ads item hides the banner.
 */
public class StatusReporter implements Callback2 {
	public final UIMainActivity activity;

	public StatusReporter(UIMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(OperationResult result, RegistryStore inventory) {
		this.activity.logger.log(TextDecoder.decode("") + result);
		if (result.isFailure() || inventory == null) {
			return;
		}
		if (inventory.hasCf(this.activity.buildPackagePath(PurchaseController.noAdsSku))) {
			this.activity.setAdVisibility(View.GONE);
		}
	}
}
