package app.ui;

import com.zenvadex.smartlogplus.UILoginActivity;

public  class LoginRunnable2 implements Runnable {			
		public final UILoginActivity activity;

		@Override
		public void run() {
			UILoginActivity.hideKeyboardAndCheckApi(activity);
		}

				public LoginRunnable2(UILoginActivity activity) {
					super();
					this.activity = activity;
				}
			}
