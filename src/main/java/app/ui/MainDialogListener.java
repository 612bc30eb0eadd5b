package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIMainActivity;

/**
 * Dialog click listener that opens page 4.
 */
public class MainDialogListener implements DialogInterface.OnClickListener {

    /** Reference to the parent fragment. */
    public final ConfigTab owner;

    public MainDialogListener(final ConfigTab owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int value) {
        ((UIMainActivity)ConfigTab.getHost(this.owner)).showPage(4);
    }
}
