package app.ui;

import android.content.DialogInterface;

// The "verify information could not be fetched" alert of the login screen: closes the login screen.
public class TerminateAppListener implements DialogInterface.OnClickListener {
    public final LoginCheckRunnable owner;

    public TerminateAppListener(LoginCheckRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.activity.finish();
    }
}
