package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

/**
 * Cancel button of the post-call contact dialog: closes it and ends the call record without contact data.
 */
public class StopRecordClickListener implements View.OnClickListener {
	public final UIMainActivity activity;
	public final ContactDialog dialog;

	public StopRecordClickListener(UIMainActivity activity, ContactDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			this.dialog.dismiss();
		} catch (Exception e) {
			this.activity.logger.log(StringDecoder.decode("") + e.getMessage());
		}
		this.activity.setScreenLocked(false);
		this.activity.setCallRecording(false);
		this.activity.setResumed(false);
		if (this.activity.recorderService != null) {
			this.activity.recorderService.getDataModel().recordFinish(false, 0, 0);
		}
		this.activity.finish();
	}
}
