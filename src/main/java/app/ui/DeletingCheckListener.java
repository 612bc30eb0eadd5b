package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;

public class DeletingCheckListener implements View.OnClickListener {
	public final PasswordFunctionPage owner;

	public DeletingCheckListener(PasswordFunctionPage owner) {
		this.owner = owner;
	}

	@Override public void onClick(View v) {
		owner.logger.log(XorStringCodec.decodeXor(""));
		if(PasswordFunctionPage.hasPassword(owner) == true) {
           Password.setPasswordFlagFor(PasswordFunctionPage.getContext(owner), 3, PasswordFunctionPage.getDeletingCheck(owner).isChecked());
		}
		else {
			Toast.makeText(PasswordFunctionPage.getContext(owner), PasswordFunctionPage.getContext(owner).getResources().getString(R.string.valid_password), Toast.LENGTH_LONG).show();
			PasswordFunctionPage.getDeletingCheck(owner).setChecked(false);
		}
		Context ctx = PasswordFunctionPage.getContext(owner);
		ConfigManager.applyStoredKeepingDays(ctx);
	}
}
