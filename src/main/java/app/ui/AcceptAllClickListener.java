package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIAgreeActivity;

public class AcceptAllClickListener implements View.OnClickListener {
	public final UIAgreeActivity activity;

	@Override public void onClick(View v) {
          UIAgreeActivity.acceptAgreement(activity);
	}

	public AcceptAllClickListener(UIAgreeActivity activity) {
		this.activity = activity;
	}
}
