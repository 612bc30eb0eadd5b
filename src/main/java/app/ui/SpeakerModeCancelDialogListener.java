package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIDetailActivity;

// The negative button of a UIDetailActivity dialog: closes the dialog.
public class SpeakerModeCancelDialogListener implements DialogInterface.OnClickListener {
    public final UIDetailActivity owner;

    public SpeakerModeCancelDialogListener(UIDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
