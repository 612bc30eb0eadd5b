package app.ui;

import android.content.DialogInterface;

public class CancelDialogClickListener2 implements DialogInterface.OnClickListener {
	public final CallDetailView owner;

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.cancel();
	}

	public CancelDialogClickListener2(CallDetailView callDetailView) {
		this.owner = callDetailView;
	}
}
