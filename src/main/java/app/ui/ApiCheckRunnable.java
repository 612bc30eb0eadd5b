/*
 * Runnable that, when run, passes the activity it was built with to
 * UILoginActivity.hideKeyboardAndCheckApi, so that call can be posted or scheduled for later.
 */
package app.ui;

import com.zenvadex.smartlogplus.UILoginActivity;

public  class ApiCheckRunnable implements Runnable {			
		public final UILoginActivity activity;

		@Override
		public void run() {
			UILoginActivity.hideKeyboardAndCheckApi(activity);
		}

				public ApiCheckRunnable(UILoginActivity activity) {
					super();
					this.activity = activity;
				}
			}
