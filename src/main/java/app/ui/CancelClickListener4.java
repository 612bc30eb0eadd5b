package app.ui;

import android.content.DialogInterface;

public class CancelClickListener4 implements DialogInterface.OnClickListener {
	public final FriendsConfigPage owner;


	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	public CancelClickListener4(final FriendsConfigPage owner) {
		this.owner = owner;
	}
}
