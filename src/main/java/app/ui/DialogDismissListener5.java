package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UI02ContactActivity;

public class DialogDismissListener5 implements View.OnClickListener {
	public final UI02ContactActivity activity;
	public final ContactDialog dialog;

	@Override
	public void onClick(View v) {
		try {
			dialog.dismiss();
		}
		catch(Exception e) {
			activity.logger.log(XorStringDecoder3.decode("")+e.getMessage());
		}
	}

	public DialogDismissListener5(UI02ContactActivity activity, ContactDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}
