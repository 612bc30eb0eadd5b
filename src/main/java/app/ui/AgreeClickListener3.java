package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIAgreeActivity;

public class AgreeClickListener3 implements View.OnClickListener {
	public final UIAgreeActivity activity;

	@Override public void onClick(View v) {
          UIAgreeActivity.acceptAgreement(activity);
	}

	public AgreeClickListener3(UIAgreeActivity activity) {
		this.activity = activity;
	}
}
