package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIPasswordActivity;
import com.zenvadex.smartlogplus.config.Password;

public class PasswordPromptListener implements View.OnClickListener {
	public final PasswordChangeView owner;

	@Override public void onClick(View v) {
        Toast.makeText(PasswordChangeView.getContext(owner),PasswordChangeView.getContext(owner).getResources().getString(R.string.password_msg), Toast.LENGTH_LONG).show();
        Password.setStoredIndex(PasswordChangeView.getContext(owner), 1);
        Intent i = new Intent(PasswordChangeView.getContext(owner),UIPasswordActivity.class);
        PasswordChangeView.getContext(owner).startActivity(i);
	}

	public PasswordPromptListener(PasswordChangeView owner) {
		this.owner = owner;
	}
}
