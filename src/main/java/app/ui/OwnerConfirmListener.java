package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIMainActivity;

/**
 * Dialog click listener that logs and opens settings page 60.
 */
public class OwnerConfirmListener implements DialogInterface.OnClickListener {

    /** Reference to the parent fragment. */
    public final ConfigTab owner;

    public OwnerConfirmListener(final ConfigTab owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int value) {
        ConfigTab.getLogger(this.owner).log(OperationResult.unscrambleString(""));
        ((UIMainActivity)ConfigTab.getHost(this.owner)).showSettingsPage(60);
    }
}
