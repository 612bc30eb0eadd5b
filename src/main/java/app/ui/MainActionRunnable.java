package app.ui;

import com.zenvadex.smartlogplus.UIMainActivity;

/**
 * Runs on the UI thread what the recorder service's server model reports to the main screen:
 * the in-app billing key (task 11) and the contact list of a call (task 20).
 */
public class MainActionRunnable implements Runnable {
	public final UIMainActivity activity;
	private final int event;

	public MainActionRunnable(UIMainActivity activity, int event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		switch (this.event) {
		case ServerRequestManager.TASK_BILLING_KEY:
			this.activity.handleApiResponse();
			break;
		case ServerRequestManager.TASK_CONTACT_LIST:
			UIMainActivity.showContactPickerOf(this.activity);
			break;
		default:
			break;
		}
	}
}
